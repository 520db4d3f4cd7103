/*
 * Wraps one device so that a pairing PIN entered elsewhere can be sent to it through a
 * one-argument Kotlin function.
 */
package app.search.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.connectsdk.device.ConnectableDevice;

/** Forwards a typed pairing PIN to the device; send failures are only printed. */
public final class PinSubmitAction extends Lambda implements Function1 {
    public final ConnectableDevice device;

    public PinSubmitAction(ConnectableDevice connectableDevice) {
        super(1);
        this.device = connectableDevice;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type throws ClassCastException here, before the
        // try block is reached.
        String pin = (String) obj;
        try {
            this.device.sendPairingKey(pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
