// Stand-in for Huawei ML Kit image segmentation (com.huawei.hms.mlsdk.imgseg, not served): the
// analyzer settings. The stand-in has one kind of segmentation, so the type chooses nothing.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;

    public static class Factory {
        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
