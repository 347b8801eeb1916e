/*
 * Abstract source of EGL and GL version and extension strings, each supplied by a subclass.
 */
package unnamed;

public abstract class GlInfo {


    
    public abstract String getEglExtensions();


    
    public abstract String getEglVersion();


    
    public abstract String getGlExtensions();


    
    public abstract String getGlVersion();
}
