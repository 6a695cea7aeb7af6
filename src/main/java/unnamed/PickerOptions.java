/*
 * Adds chained setters over PictureSelectionOptions. Three of them (previewImage, compress and
 * isGif) pass straight to the parent's options, while the other six only store their value in
 * public fields that nothing here reads. Each returns this, typed as PickerOptions, so a chain of
 * calls keeps these methods available.
 */
package unnamed;

import com.luck.picture.lib.basic.PictureSelectionModel;

/** PictureSelectionOptions under more of the v2 option names; those v3 has no place for are kept as asked, unused. */
public class PickerOptions extends PictureSelectionOptions {

    /**
     * These fields stay 0 and false until their setters run.
     */
    public int previewMode, compressMode, thumbnailWidth, thumbnailHeight;
    public boolean zoomAnim, clickSound, cropCircle;

    public PickerOptions(PictureSelectionModel model) {
        super(model);
    }

    public PickerOptions previewImage(boolean preview) { previewEnabled(preview); return this; }

    public PickerOptions previewMode(int mode) { previewMode = mode; return this; }

    public PickerOptions isZoomAnim(boolean zoom) { zoomAnim = zoom; return this; }

    public PickerOptions compress(boolean compress) { isCompress(compress); return this; }

    public PickerOptions compressMode(int mode) { compressMode = mode; return this; }

    public PickerOptions thumbnailSize(int width, int height) { thumbnailWidth = width; thumbnailHeight = height; return this; }

    public PickerOptions isGif(boolean gif) { showGif(gif); return this; }

    public PickerOptions openClickSound(boolean sound) { clickSound = sound; return this; }

    public PickerOptions cropCircle(boolean circle) { cropCircle = circle; return this; }
}
