/*
 * Passes the first list argument, cast to String, to an accessor on the captured be and returns
 * its result.
 */
package com.ironsource.adqualitysdk.sdk.callbacks;

import java.util.List;

final class be$3
  implements be.b
{
  private be val$ﾒ;
  
  be$3(be outer)
  {
    this.val$ﾒ = outer;
  }
  
  @Override
  public final Object ﾇ(List<Object> list, cl context)
  {
    return be.access$37500(this.val$ﾒ, (String)list.get(0));
  }
}
