/*
 * Builds the logging wrappers. Each of the seven create methods passes the real object and the log
 * to the matching Spy constructor and returns the wrapper typed as the base class, so callers keep
 * using BufDef, FldDef and the other base types.
 */
package com.melvatra.navapi.spy;

import com.melvatra.log.Log;
import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.FldDef;
import com.melvatra.navapi.ParamDef;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.SysTdp;

public class SpyFactory {

    /**
     * logO is cast to Log. An object of another type fails here with ClassCastException, while
     * null passes the cast unchanged.
     */
    public BufDef createBufDef(BufDef real, Object logO) {
        return new SpyBufDef(real, (Log)logO);
    }

    public FldDef createFldDef(FldDef real, Object logO) {
		return new SpyFldDef(real, (Log)logO);
    }
    
    public ParamDef createParamDef(ParamDef real, Object logO) {
        return new SpyParamDef(real, (Log)logO);
    }

    public QSpec createQSpec(QSpec real, Object logO) {
        return new SpyQSpec(real, (Log)logO);
    }

    public RecDef createRecDef(RecDef real, Object logO) {
        return new SpyRecDef(real, (Log)logO);
    }

    public RowCur createRowCur(RowCur real, Object logO) {
        return new SpyRowCur(real, (Log)logO);
    }

    public SysTdp createSysTdp(SysTdp real, Object logO) {
        return new SpySysTdp(real, (Log)logO);
    }
}
