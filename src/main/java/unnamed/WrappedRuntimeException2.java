package unnamed;

/**
 * Unchecked exception offering message-only, message-plus-cause and cause-only forms. The
 * cause-only form takes its message from the cause, as RuntimeException does.
 */
public class WrappedRuntimeException2 extends java.lang.RuntimeException
{
   /** Serial version UID */
   static final long serialVersionUID = -4086729973971783390L;

   /**
    * <p> The constructor instantiates a WrappedRuntimeException2 with the
    * given message.
    * @param msg The error or warning message to be associated with
    *            this exception
    */
    public WrappedRuntimeException2(String msg)
    {
       super(msg);
    }

    /**
     * <p> The constructor instantiates a WrappedRuntimeException2 with the
     * given message.
     * @param msg The error or warning message to be associated with
     *            this exception
     * @param e   another exception to wrap
     */
    public WrappedRuntimeException2(String msg, Throwable e)
    {
      super(msg, e);
    }

    /**
     * <p> The constructor instantiates a WrappedRuntimeException2 based on another exception.
     * @param e
     *            Another exception to wrap
     */
    public WrappedRuntimeException2(Throwable e)
    {
      super(e);
    }
}
