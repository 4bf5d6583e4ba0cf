/*
 * Maps a seek bar to the eraser size of the activity's editor view.
 */
package app.ui;

import android.widget.SeekBar;

import com.selnedex.photoeffectshattering.remove.RemoveActivity;

public class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener
{
    public final RemoveActivity activity;

    public EraseOffsetListener(RemoveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userSet)
    {
        // The added 10 keeps the brush at least 10 wide: progress 0 gives 10, and progress 30
        // gives a stroke 40 wide with a 45 pixel cursor.
        activity.editorView.setEraseOffset(progress + 10);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
