/*
 * Immutable named amount with a flag marking increase or decrease; the two-argument constructor
 * sets the flag to true. The class is Serializable, and @Keep keeps it through code shrinking.
 */
package com.ixsalia.models;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExtraDiscount implements Serializable {

  private final String name;

  private final double value;
  /** 是增加还是减少 */
  private final boolean income;

  public ExtraDiscount(String name, double value) {
    this(name, value, true);
  }

  public ExtraDiscount(String name, double value, boolean income) {
    this.name = name;
    this.value = value;
    this.income = income;
  }

  public String getName() {
    return name;
  }

  public double getValue() {
    return value;
  }

  public boolean isIncome() {
    return income;
  }
}
