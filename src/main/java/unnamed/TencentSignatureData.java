package unnamed;

/** The signature that lets the app upload a video to Tencent's VOD. */
public class TencentSignatureData {
    public String signature;

    /**
     * Returns the signature as held, adding nothing.
     */
    public String getSignature() {
        return signature;
    }
}
