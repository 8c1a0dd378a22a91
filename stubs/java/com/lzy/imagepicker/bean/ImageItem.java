// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): one picked image; the picker
// returns a list of these (Serializable) under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The image file's path on the device. */
    public String path;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
