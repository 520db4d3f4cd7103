/*
 * Collects the remote screen's key views into one abstract data-binding base that a
 * layout-specific subclass fills in. The subclass finds the 40 views and hands them to the single
 * constructor, which stores each in a public final field. After that the fields never change, and
 * callers read them directly to attach key handlers. This class binds no data: executeBindings and
 * the other abstract ViewDataBinding methods are left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The remote's keys, under the names RemoteFragment reads. The constructor takes the 40 views in
 * the order RemoteKeysBinding passes them: 23 ImageViews, five layouts, ten TextViews, then the
 * two key panels.
 */
public abstract class RemoteKeysBindingBase extends ViewDataBinding {
   /**
    * The 23 ImageView keys share one type, so the compiler cannot catch two of them passed in
    * swapped order. Such a swap would attach one key's handler to the other key's view.
    */
   public final ImageView btnBack;
   public final ImageView btnChannelUp;
   public final ImageView btnDown;
   public final ImageView btnFastForward;
   public final ImageView btnGreen;
   public final ImageView btnHome;
   public final ImageView btnLeft;
   public final ImageView btnMute;
   public final ImageView btnOk;
   public final ImageView btnPause;
   public final ImageView btnPlay;
   public final ImageView btnPower;
   public final ImageView btnRecord;
   public final ImageView btnRed;
   public final ImageView btnRewind;
   public final ImageView btnRight;
   public final ImageView btnSettings;
   public final ImageView btnStop;
   public final ImageView btnUp;
   public final ImageView btnVolumeDown;
   public final ImageView btnVolumeUp;
   public final ImageView ivKeyboard;
   public final ImageView ivMore;
   /**
    * These four keys are LinearLayouts, not ImageViews, so code that treats every key as an
    * ImageView cannot read them as one. touchPad, placed among them, is a ConstraintLayout.
    */
   public final LinearLayout btnNext;
   public final LinearLayout btnPrevious;
   public final ConstraintLayout touchPad;
   public final LinearLayout btnSkipNext;
   public final LinearLayout btnSkipPrevious;
   /**
    * Ten TextView keys, again all of one type, so their order among themselves is checked only by
    * position.
    */
   public final TextView btnApps;
   public final TextView btnExit;
   public final TextView btnGuide;
   public final TextView btnInfo;
   public final TextView btnMenu;
   public final TextView btnNumbers;
   public final TextView btnPlayPause;
   public final TextView btnProgram;
   public final TextView btnRadio;
   public final TextView btnSource;
   /**
    * The two panels close the list. viewMore has the same type as touchPad, and viewNumber the
    * same as the skip keys, so type alone does not pin their slots either.
    */
   public final ConstraintLayout viewMore;
   public final LinearLayout viewNumber;

   /**
    * Each argument is stored exactly as given and nothing here checks for null. A view missing
    * from the layout only shows up when a caller uses its field.
    */
   public RemoteKeysBindingBase(Object bindingComponent, View root,
         ImageView btnBack,
         ImageView btnChannelUp,
         ImageView btnDown,
         ImageView btnFastForward,
         ImageView btnGreen,
         ImageView btnHome,
         ImageView btnLeft,
         ImageView btnMute,
         ImageView btnOk,
         ImageView btnPause,
         ImageView btnPlay,
         ImageView btnPower,
         ImageView btnRecord,
         ImageView btnRed,
         ImageView btnRewind,
         ImageView btnRight,
         ImageView btnSettings,
         ImageView btnStop,
         ImageView btnUp,
         ImageView btnVolumeDown,
         ImageView btnVolumeUp,
         ImageView ivKeyboard,
         ImageView ivMore,
         LinearLayout btnNext,
         LinearLayout btnPrevious,
         ConstraintLayout touchPad,
         LinearLayout btnSkipNext,
         LinearLayout btnSkipPrevious,
         TextView btnApps,
         TextView btnExit,
         TextView btnGuide,
         TextView btnInfo,
         TextView btnMenu,
         TextView btnNumbers,
         TextView btnPlayPause,
         TextView btnProgram,
         TextView btnRadio,
         TextView btnSource,
         ConstraintLayout viewMore,
         LinearLayout viewNumber) {
      // The 0 is the count of observable local fields, so the binding keeps no field listeners and
      // onFieldChange never has one to report. root becomes getRoot().
      super(bindingComponent, root, 0);
      this.btnBack = btnBack;
      this.btnChannelUp = btnChannelUp;
      this.btnDown = btnDown;
      this.btnFastForward = btnFastForward;
      this.btnGreen = btnGreen;
      this.btnHome = btnHome;
      this.btnLeft = btnLeft;
      this.btnMute = btnMute;
      this.btnOk = btnOk;
      this.btnPause = btnPause;
      this.btnPlay = btnPlay;
      this.btnPower = btnPower;
      this.btnRecord = btnRecord;
      this.btnRed = btnRed;
      this.btnRewind = btnRewind;
      this.btnRight = btnRight;
      this.btnSettings = btnSettings;
      this.btnStop = btnStop;
      this.btnUp = btnUp;
      this.btnVolumeDown = btnVolumeDown;
      this.btnVolumeUp = btnVolumeUp;
      this.ivKeyboard = ivKeyboard;
      this.ivMore = ivMore;
      this.btnNext = btnNext;
      this.btnPrevious = btnPrevious;
      this.touchPad = touchPad;
      this.btnSkipNext = btnSkipNext;
      this.btnSkipPrevious = btnSkipPrevious;
      this.btnApps = btnApps;
      this.btnExit = btnExit;
      this.btnGuide = btnGuide;
      this.btnInfo = btnInfo;
      this.btnMenu = btnMenu;
      this.btnNumbers = btnNumbers;
      this.btnPlayPause = btnPlayPause;
      this.btnProgram = btnProgram;
      this.btnRadio = btnRadio;
      this.btnSource = btnSource;
      this.viewMore = viewMore;
      this.viewNumber = viewNumber;
   }
}
