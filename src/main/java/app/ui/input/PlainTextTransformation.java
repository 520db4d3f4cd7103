package app.ui.input;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/** Shows the typed characters as they are, where a password input type would hide them. */
public final class PlainTextTransformation implements TransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
