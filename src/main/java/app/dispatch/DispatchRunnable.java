package app.dispatch;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * Code comes first and kind second, unlike the field order.
     */
    public DispatchRunnable(int code, int kind, Object obj, Serializable serializable) {
        this.kind = kind;
        this.target = obj;
        this.code = code;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        // Every kind other than 0 takes the default branch.
        switch (kind) {
            case 0:  ((androidx.profileinstaller.b_2)target).b.b(this.code, payload);
                return;
            default: ((androidx.profileinstaller.c_2.c_3)target).b(code, payload);
        }
    }
}
