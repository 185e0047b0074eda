package cdn;

import merchant.api.DynamicUrlApi;

import mf.k_2;

import vh.e0_2;

/**
 * Passes every fetch path unchanged to the injected DynamicUrlApi.
 */
public class CdnSkuRepository implements SkuRepository {

    private final DynamicUrlApi mCdnRestService;

    public CdnSkuRepository(DynamicUrlApi mCdnRestService) {
        this.mCdnRestService = mCdnRestService;
    }

    @Override
    public k_2<e0_2> fetchData(String pathUrl) {
        return mCdnRestService.fetchUrl(pathUrl);
    }
}
