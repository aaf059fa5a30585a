package garteto.Uf;

/** The login component's module; the component reads nothing from it. */
public final class LoginModule {
}
