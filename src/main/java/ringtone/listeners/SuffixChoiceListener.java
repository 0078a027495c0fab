/*
 * Handles a row picked in the "Select Text" list by copying that row's text into the ringing text
 * view.
 */
package ringtone.listeners;

import android.content.DialogInterface;

public class SuffixChoiceListener implements DialogInterface.OnClickListener
{
    public final SuffixDialogClickListener suffixDialog;
    public final CharSequence[] sequences;

    public SuffixChoiceListener(SuffixDialogClickListener suffixDialog, CharSequence[] sequences)
    {
        this.suffixDialog = suffixDialog;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row index into the same array that was passed to setItems.
        suffixDialog.ringtone.ringingText.setText(sequences[which]);

    }
}
