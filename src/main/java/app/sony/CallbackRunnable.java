/*
 * Wraps a command callback so its completion hook can run through the Runnable interface, on
 * whichever thread executes it.
 */
package app.sony;

/** Invokes {@link CommandSender.Callback#onFinished()}. */
public final class CallbackRunnable implements Runnable {
    public final CommandSender.Callback callback;

    public CallbackRunnable(CommandSender.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFinished();
    }
}
