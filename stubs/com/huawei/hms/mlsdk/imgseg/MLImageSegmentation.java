// Stand-in for Huawei ML Kit image segmentation (com.huawei.hms.mlsdk.imgseg, not served): the result.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    public Bitmap original;
    public Bitmap foreground;
}
