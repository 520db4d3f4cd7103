/*
 * Each time the rating bar changes, swaps the rating dialog's icon to match the star count, using
 * one drawable for each whole rating from 1 to 5.
 */
package app.dialog;

import android.widget.ImageView;
import android.widget.RatingBar;
import kotlin.jvm.internal.Intrinsics;

import com.quanera.remote.tv.smart.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The value is reread from ratingBar instead of taken from the rating argument; a null
        // ratingBar gives null, which matches no branch.
        Float ratingValue = ratingBar != null ? Float.valueOf(ratingBar.getRating()) : null;
        ImageView imageView;
        int iconResource;

        // areEqual compares the boxed Float with equals, so only exact whole values such as 3.0
        // match.
        if (Intrinsics.areEqual(ratingValue, 1.0f)) {
            imageView = dialog.getBinding().ratingIcon;
            iconResource = R.drawable.ic_one_star;
        } else if (Intrinsics.areEqual(ratingValue, 2.0f)) {
            imageView = dialog.getBinding().ratingIcon;
            iconResource = R.drawable.ic_two_star;
        } else if (Intrinsics.areEqual(ratingValue, 3.0f)) {
            imageView = dialog.getBinding().ratingIcon;
            iconResource = R.drawable.ic_three_star;
        } else if (Intrinsics.areEqual(ratingValue, 4.0f)) {
            imageView = dialog.getBinding().ratingIcon;
            iconResource = R.drawable.ic_four_star;
        } else if (Intrinsics.areEqual(ratingValue, 5.0f)) {
            imageView = dialog.getBinding().ratingIcon;
            iconResource = R.drawable.ic_five_star;
        } else {
            // For 0, for fractional ratings such as 2.5, or for null, the icon is left as it was.
            return;
        }
        imageView.setImageResource(iconResource);
    }
}
