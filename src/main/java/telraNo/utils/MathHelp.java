/*
 * Does double subtraction through BigDecimal to avoid binary rounding artifacts in the result.
 */
package telraNo.utils;

import android.util.Log;

import java.math.BigDecimal;

public class MathHelp {

    private static String TAG="MathHelp";

    public static double subtractDouble(double d1, double d2) {

        // Going through Double.toString keeps the short decimal form: 0.3 minus 0.1 gives 0.2
        // here, whereas plain double subtraction gives 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));

        // Now subtracting
        BigDecimal result = bd1.subtract(bd2);

        // Getting result
        double ret = result.doubleValue();

        Log.d(TAG,"subtractDouble result:"+ret);

        return ret;
    }

}
