package cdn;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * Fetches a file from an absolute URL.
 */
public interface SkuRepository {

    Observable<ResponseBody> fetchData(String pathUrl);
}
