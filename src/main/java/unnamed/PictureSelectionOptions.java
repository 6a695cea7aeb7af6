/*
 * Wraps a PictureSelector selection model behind chained setters that keep the older option names
 * the screens call. Each setter forwards its value to the wrapped model, records it in a public
 * field here, or does nothing, and each returns this so calls chain. The chain ends with
 * forResult, which hands the request code to the model, so every option must be set before it.
 */
package unnamed;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PictureSelector v3's selection model under the v2 option names the screens set. v3 has no theme id,
 * compression, crop or output options without engines the app does not give it: those are kept as asked, unused.
 */
public class PictureSelectionOptions {

    /**
     * Every forwarding setter writes to this model, so it must be non-null from construction; the
     * wrapper holds no other link to the selector.
     */
    public final PictureSelectionModel model;
    public int theme, compressGrade, outputMode, cropWidth, cropHeight;
    public boolean compress, returnImageSize, crop, weChatStyle, dragCrop, showCropFrame, circleDimmedLayer, rotateEnabled, scaleEnabled;

    public PictureSelectionOptions(PictureSelectionModel model) {
        this.model = model;
    }

    public PictureSelectionOptions theme(int theme) { this.theme = theme; return this; }

    /**
     * Sets the upper bound on the pick count, and minSelectNum sets the lower one; both values go
     * to the model unchecked.
     */
    public PictureSelectionOptions maxSelectNum(int max) { model.setMaxSelectNum(max); return this; }

    public PictureSelectionOptions minSelectNum(int min) { model.setMinSelectNum(min); return this; }

    public PictureSelectionOptions imageSpanCount(int count) { model.setImageSpanCount(count); return this; }

    public PictureSelectionOptions selectionMode(int mode) { model.setSelectionMode(mode); return this; }

    /**
     * previewImage also reaches this setter, so both names set the same model option and whichever
     * runs last decides it.
     */
    public PictureSelectionOptions previewEnabled(boolean enabled) { model.isPreviewImage(enabled); return this; }

    /**
     * The older name isCamera maps to the model's isDisplayCamera option.
     */
    public PictureSelectionOptions isCamera(boolean camera) { model.isDisplayCamera(camera); return this; }

    public PictureSelectionOptions showGif(boolean gif) { model.isGif(gif); return this; }

    /**
     * Hands the screen's already picked items to the model as its starting selection.
     */
    public PictureSelectionOptions selectionMedia(List<LocalMedia> media) { model.setSelectedData(media); return this; }

    public PictureSelectionOptions compressGrade(int grade) { compressGrade = grade; return this; }

    /**
     * compress(boolean) forwards here, so both names land in the same field.
     */
    public PictureSelectionOptions isCompress(boolean compress) { this.compress = compress; return this; }

    public PictureSelectionOptions returnImageSize(boolean size) { returnImageSize = size; return this; }

    public PictureSelectionOptions enableCrop(boolean crop) { this.crop = crop; return this; }

    public PictureSelectionOptions outputMode(int mode) { outputMode = mode; return this; }

    /**
     * Records both sides at once: cropSize(300, 300) leaves cropWidth and cropHeight both 300.
     */
    public PictureSelectionOptions cropSize(int width, int height) { cropWidth = width; cropHeight = height; return this; }

    public PictureSelectionOptions dragCrop(boolean drag) { dragCrop = drag; return this; }

    public PictureSelectionOptions showCropFrame(boolean show) { showCropFrame = show; return this; }

    public PictureSelectionOptions isWeChatStyle(boolean style) { weChatStyle = style; return this; }

    public PictureSelectionOptions previewImage(boolean enabled) { return previewEnabled(enabled); }

    public PictureSelectionOptions compress(boolean compress) { return isCompress(compress); }

    /**
     * Alias of showGif, so both names set the model's GIF option.
     */
    public PictureSelectionOptions isGif(boolean gif) { return showGif(gif); }

    public PictureSelectionOptions isZoomAnim(boolean zoom) { model.isPreviewZoomEffect(zoom); return this; }

    public PictureSelectionOptions openClickSound(boolean sound) { model.isOpenClickSound(sound); return this; }

    /** v2's compression mode, thumbnail size, crop controls and preview eggs have no v3 counterpart without engines: unused. */
    public PictureSelectionOptions compressMode(int mode) { return this; }

    public PictureSelectionOptions glideOverride(int width, int height) { return this; }

    public PictureSelectionOptions hideBottomControls(boolean hide) { return this; }

    public PictureSelectionOptions previewEggs(boolean eggs) { return this; }

    public PictureSelectionOptions circleDimmedLayer(boolean circle) { circleDimmedLayer = circle; return this; }

    public PictureSelectionOptions rotateEnabled(boolean rotate) { rotateEnabled = rotate; return this; }

    public PictureSelectionOptions scaleEnabled(boolean scale) { scaleEnabled = scale; return this; }

    public PictureSelectionOptions previewVideo(boolean enabled) { model.isPreviewVideo(enabled); return this; }

    public PictureSelectionOptions enablePreviewAudio(boolean enabled) { model.isPreviewAudio(enabled); return this; }

    /**
     * Returns nothing, so no setter can follow it in the same chain; the model takes the request
     * code from here.
     */
    public void forResult(int requestCode) {
        model.forResult(requestCode);
    }
}
