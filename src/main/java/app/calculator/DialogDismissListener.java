/*
 * Dialog button handler whose action is fixed by the kind given at construction: kind 0 dismisses
 * the dialog on any button, and every other kind does nothing.
 */
package app.calculator;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private void ignoreDialogAction(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:
                dialog.dismiss();
            default:
        }
    }
}
