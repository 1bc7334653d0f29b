/*
 * Carries a nonzero asset pack download error code and reports it through getErrorCode;
 * constructing one with code 0 throws IllegalArgumentException.
 */
package unnamed;

/**
 * 0 이 아닌 에셋 팩 다운로드 오류 코드를 담는 예외.
 */
public class AssetPackDownloadException extends BaseErrorException {
    public final int errorCode;
    public AssetPackDownloadException(int event) {
        super(String.format("Asset Pack Download Error(%d): %s",
                event,
                com.google.android.play.core.assetpacks.model.a.a(event)));
        // The superclass message is built first, so a zero code is formatted into a message before
        // this check rejects it.
        if (event == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        errorCode = event;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }
}
