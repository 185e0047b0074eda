package merchant.api;

import ij.f_2;
import ij.w_2;
import ij.y_2;

import mf.k_2;

import vh.e0_2;

public interface DynamicUrlApi {
    /**
     * No fixed path; the full address comes from url on each call.
     */
    @f_2
    @w_2
    k_2<e0_2> fetchUrl(@y_2 String url);
}
