/*
 * Implements SkuRepository by passing each fetchData path unchanged to the injected
 * DynamicUrlApi's fetchUrl and returning its Observable of raw response bodies.
 */
package cdn;

import merchant.api.DynamicUrlApi;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class CdnSkuRepository implements SkuRepository {

    private final DynamicUrlApi mCdnRestService;

    public CdnSkuRepository(DynamicUrlApi mCdnRestService) {
        this.mCdnRestService = mCdnRestService;
    }

    @Override
    public Observable<ResponseBody> fetchData(String pathUrl) {
        return mCdnRestService.fetchUrl(pathUrl);
    }
}
