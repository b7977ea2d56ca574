/*
 * Two-argument Haxe comparison function that orders RatingType values ascending by a stored field,
 * returning -1, 0 or 1 as a double.
 */
package unnamed;

import com.torvatro.core.trio.RatingType;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class RatingOrderComparator extends Function {
   public static RatingOrderComparator INSTANCE;

   public RatingOrderComparator() {
      super(2, 1);
   }

   @Override
   public double __hx_invoke2_f(double a, Object b, double a1, Object b1) {
      // r2 comes from the first argument and r1 from the second, so -1 means the first argument
      // sorts before the second.
      RatingType r1 = (b1 == Runtime.undefined) ? ((RatingType)((Object)a1)) : ((RatingType)(b1));
      RatingType r2 = (b == Runtime.undefined) ? ((RatingType)((Object)a)) : ((RatingType)(b));
      // Field 68 holds the rating order; a missing value sorts last
      Object order2 = r2.mFields.get(68);
      Object order1 = r1.mFields.get(68);
      // Missing values count as Integer.MAX_VALUE: orders 3 and 5 give -1, 5 and 3 give 1, 3 and 3
      // give 0, and a missing value against 3 gives 1.
      if(Runtime.compare(order2 != null ? order2 : Integer.valueOf(2147483647), order1 != null ? order1 : Integer.valueOf(2147483647)) < 0) {
         return -1.0D;
      } else {
         Object nextOrder2 = r2.mFields.get(68);
         Object nextOrder1 = r1.mFields.get(68);
         // Equal or incomparable-to-greater values fall through to 0, so two missing orders tie.
         return Runtime.compare(nextOrder2 != null ? nextOrder2 : Integer.valueOf(2147483647), nextOrder1 != null ? nextOrder1 : Integer.valueOf(2147483647)) > 0?1.0D:0.0D;
      }
   }
}
