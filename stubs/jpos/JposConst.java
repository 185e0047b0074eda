// Stand-in for the JavaPOS JposConst of the Bixolon JavaPOS SDK for Android (jpos.*), which no registry serves: the UnifiedPOS values the POSPrinter stand-in uses.
package jpos;

public interface JposConst {

    int JPOS_S_CLOSED = 1;
    int JPOS_S_IDLE = 2;

    int JPOS_E_CLOSED = 101;
    int JPOS_E_NOTCLAIMED = 103;
    int JPOS_E_DISABLED = 105;
    int JPOS_E_FAILURE = 111;

    int JPOS_SUE_POWER_ONLINE = 2001;
}
