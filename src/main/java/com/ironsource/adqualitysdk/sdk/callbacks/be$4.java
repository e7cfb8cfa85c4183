/*
 * Calls ﻐ on the captured be with a String taken from the argument list, then returns a separate
 * accessor's value.
 */
package com.ironsource.adqualitysdk.sdk.callbacks;

import java.util.List;

final class be$4
  implements be.b
{
  private be val$ﻐ;
  
  be$4(be outer)
  {
    this.val$ﻐ = outer;
  }
  
  @Override
  public final Object ﾇ(List<Object> list, cl context)
  {
    this.val$ﻐ.ﻐ((String)be.access$36400(list, String.class));
    return be.access$41700(this.val$ﻐ);
  }
}
