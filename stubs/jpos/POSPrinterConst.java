// Stand-in for the JavaPOS POSPrinterConst of the Bixolon JavaPOS SDK for Android (jpos.*), which no registry serves: the UnifiedPOS station, transaction and bitmap alignment values.
package jpos;

public interface POSPrinterConst {

    int PTR_S_RECEIPT = 2;

    int PTR_TP_TRANSACTION = 11;
    int PTR_TP_NORMAL = 12;

    int PTR_BM_LEFT = -1;
    int PTR_BM_CENTER = -2;
    int PTR_BM_RIGHT = -3;
}
