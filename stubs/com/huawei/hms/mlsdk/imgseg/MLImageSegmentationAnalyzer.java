// Stand-in for Huawei ML Kit image segmentation (com.huawei.hms.mlsdk.imgseg, not served). There is
// no model here: the foreground is the whole photo (an opaque copy of its size), so the remove
// screen starts from the full picture and the user erases the background by hand. A frame without
// a picture fails.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.getPreviewBitmap();
        if (bitmap == null) {
            return new Task<>(null, new IllegalArgumentException("frame has no bitmap"));
        }
        MLImageSegmentation segmentation = new MLImageSegmentation();
        segmentation.original = bitmap;
        segmentation.foreground = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return new Task<>(segmentation, null);
    }
}
