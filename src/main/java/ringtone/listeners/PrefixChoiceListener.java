/*
 * Handles a row picked in the "Add Prefix" list by copying that row's text into the greeting text
 * view, which SpeakNameClickListener later reads.
 */
package ringtone.listeners;

import android.content.DialogInterface;

public class PrefixChoiceListener implements DialogInterface.OnClickListener
{
    public final PrefixDialogClickListener prefixDialog;
    public final CharSequence[] sequences;

    public PrefixChoiceListener(PrefixDialogClickListener prefixDialog, CharSequence[] sequences)
    {
        this.prefixDialog = prefixDialog;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row index into the same array that was passed to setItems.
        prefixDialog.ringtone.greetingText.setText(sequences[which]);
    }
}
