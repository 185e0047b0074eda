package app.util;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.rest.rest_exception.RestException;

import mf.h_2;
import mf.j_2;
import mf.p_2;

public class RepoUtilImpl implements RepoUtil {

    @Override
    public p_2 mainThreadScheduler() {
        return lf.b_2.c();
    }

    @Override
    public j_2<? extends BaseApiResponse> toResult(BaseApiResponse data) {
        // Only the exact, case-sensitive "success" counts. Every other status becomes a
        // RestException carrying the response's error.
        if (data.getReqStatus().equals("success")) {
            return h_2.c(data);
        }
        return h_2.b(new RestException(data.getError()));
    }

    @Override
    public p_2 ioScheduler() {
        return fg.a_2.a();
    }

    @Override
    public p_2 backgroundScheduler() {
        return fg.a_2.b();
    }
}
