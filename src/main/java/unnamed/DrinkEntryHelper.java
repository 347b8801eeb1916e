/*
 * Mutable record of one drink entry, holding time, increment and amount as floats, a Date, an
 * index and a total flag, plus static chart settings shared by the whole class.
 */
package unnamed;

import com.ralvotia.waterminder.common.customui.CustomViewPager;

import java.util.Date;

public final class DrinkEntryHelper
{
  
  public float amount;
  public Date dateTime;
  public float increamentamount;
  public int index;
  public float time;
  public boolean total;

  /**
   * index is not set here, so it stays 0 until setIndex is called; total starts false.
   */
  public DrinkEntryHelper(float time, float increamentamount, float amount, Date dateTime)
  {
    this.time = time;
    this.increamentamount = increamentamount;
    this.amount = amount;
    this.total = false;
    this.dateTime = dateTime;
  }
  public final float getAmount()
  {
    return this.amount;
  }
  public final Date getDateTime()
  {
    return this.dateTime;
  }
  public final float getIncreamentamount()
  {
    return this.increamentamount;
  }
  public final int getIndex()
  {
    return this.index;
  }
  public final float getTime()
  {
    return this.time;
  }
  public final void setAmount(float amount)
  {
    this.amount = amount;
  }
  public final void setDateTime(Date dateTime)
  {
    this.dateTime = dateTime;
  }
  public final void setIncreamentamount(float increamentamount)
  {
    this.increamentamount = increamentamount;
  }
  public final void setIndex(int index)
  {
    this.index = index;
  }
  public final void setTime(float time)
  {
    this.time = time;
  }
  public final void setTotal(boolean total)
  {
    this.total = total;
  }

  /**
   * The static fields below belong to the class, not to an entry, so a write from any code is seen
   * by every reader.
   */
  public static final ChartSettings helper = new ChartSettings();
  /**
   * Null until some code assigns it.
   */
  public static CustomViewPager viewPager;


  public static float scaleFactor = 2.0f;
  public static int visibleCount = 3;
  public static float itemSpacing = 24.0F;
  public static float chartWidth = 651.0F;



  public static float tiltOffset;
}
