package app.sony;

/** Told of a Sony app launch request's outcome (the handlers keep it but report nothing). */
public interface RequestListener {
}
