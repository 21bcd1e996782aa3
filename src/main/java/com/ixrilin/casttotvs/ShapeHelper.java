/*
 * moveTo passes its first coordinate to the edge path builder as a point, with zero as the second
 * value.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ShapeHelperTypes.*;

public class ShapeHelper {

    public void moveTo(float pathData1,
                       float pathData2,
                       float pathPointX,
                       EdgePathBuilder formatter) {

        formatter.addPoint(pathData1, 0f);
    }

}
