/*
 * A view model factory whose creation paths all end in ViewModelInstantiator.instantiate. The
 * class-info overload converts to a Java class first, and the extras overload requires non-null
 * extras but ignores them. Shared instances come from the companion's getInstance.
 */
package unnamed;

public class ViewModelFactory implements ViewModelProviderFactory {
    public static final FactoryCompanion Companion = new FactoryCompanion();
    public static ViewModelFactory instance;

    public static final ViewModelFactory getInstance() {
        return Companion.getInstance();
    }

    @Override
    public BaseViewModel create(Class cls, CreationExtras creationExtras) {
        creationExtras.getClass();
        return create(cls);
    }

    @Override
    public BaseViewModel create(Class aClass) {
        aClass.getClass();
        return ViewModelInstantiator.instantiate(aClass);
    }

    @Override
    public final BaseViewModel create(ClassInfo modelClass, CreationExtras extras) {
        modelClass.getClass();
        return create(MediaUtils.getJavaClass(modelClass), extras);
    }
}
