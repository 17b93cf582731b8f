/*
 * Wraps a single non-null Boolean, Number or String and converts it on demand: each getAs method
 * returns the value directly when its type fits and otherwise parses the text from getAsString.
 * Equality and hashing are number-aware, so integral values of different boxed types compare by
 * long or BigInteger value and other numbers by double value.
 */
package app.json;

import c3.f0_2;

import nd.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

    /**
     * Create a primitive containing a boolean value.
     *
     * @param boo the value to create the primitive with.
     */
    public JsonPrimitive(Boolean boo) {
        // Null is rejected with a NullPointerException, so value always holds one of the three
        // accepted types.
        Objects.requireNonNull(boo);
        this.value = boo;
    }

    /**
     * Create a primitive containing a {@link Number}.
     *
     * @param number the value to create the primitive with.
     */
    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with.
     */
    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    public final Serializable value;

    /**
     * Only BigInteger and the fixed-width integer boxes count; BigDecimal, Double, Float and
     * numeric strings do not, even when they hold whole numbers.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        // Boolean.parseBoolean yields true only for the text "true" ignoring case, so any Number
        // becomes false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public float getAsFloat() {
        if (value instanceof Number) {
            return getAsNumber().floatValue();
        }
        // A non-numeric string throws NumberFormatException, and so does a Boolean's text.
        return Float.parseFloat(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonPrimitive otherPrimitive = (JsonPrimitive) obj;
        if (value == null) {
            return otherPrimitive.value == null;
        }

        // Example: Integer 5 and Long 5 are both integral and equal by longValue; a BigInteger on
        // either side is compared via getAsBigInteger so values beyond long range are not
        // truncated.
        if (isIntegral(this) && isIntegral(otherPrimitive)) {
            if (value instanceof BigInteger || otherPrimitive.value instanceof BigInteger) {
                return getAsBigInteger().equals(otherPrimitive.getAsBigInteger());
            }
            return getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
        }

        // A string or boolean on either side falls back to the value's own equals, so the String
        // "5" never equals the Integer 5.
        if (!(value instanceof Number) || !(otherPrimitive.value instanceof Number)) {
            return value.equals(otherPrimitive.value);
        }

        // Compare as BigDecimal when both values are BigDecimal.
        if (value instanceof BigDecimal && otherPrimitive.value instanceof BigDecimal) {
            BigDecimal bd1 = value instanceof BigDecimal ? (BigDecimal) value : f0_2.k(getAsString());
            BigDecimal bd2 = otherPrimitive.value instanceof BigDecimal
                    ? (BigDecimal) otherPrimitive.value
                    : f0_2.k(otherPrimitive.getAsString());
            return bd1.compareTo(bd2) == 0;
        }

        // Otherwise compare as doubles, treating two NaNs as equal.
        double thisAsDouble = getAsDouble();
        double otherAsDouble = otherPrimitive.getAsDouble();

        // Example: Integer 1 and Double 1.0 fail the integral test and meet here as 1.0 == 1.0;
        // NaN != NaN, hence the explicit NaN check.
        return thisAsDouble == otherAsDouble
                || (Double.isNaN(thisAsDouble) && Double.isNaN(otherAsDouble));
    }

    @Override
    public int getAsInt() {
        if (value instanceof Number) {
            return getAsNumber().intValue();
        }
        // Decimal text such as "1.5" throws NumberFormatException, while a Number is truncated by
        // intValue.
        return Integer.parseInt(getAsString());
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long longValue;
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
        } else {
            if (!(value instanceof Number)) {
                return value.hashCode();
            }
            // Non-integral numbers hash their double bits, so Float 1.5 and Double 1.5 hash alike,
            // as they are equal.
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into an int the same way Long.hashCode does.
        return (int) (longValue ^ (longValue >>> 32));
    }

    @Override
    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    /**
     * @return this element as a {@link BigInteger}.
     * @throws NumberFormatException if the element isn't an integral number.
     */
    public BigInteger getAsBigInteger() {
        // Integral boxes widen through longValue; anything else has its getAsString text handed to
        // f0_2.l.
        return value instanceof BigInteger ? (BigInteger) value
                : isIntegral(this) ? BigInteger.valueOf(getAsNumber().longValue()) : f0_2.l(getAsString());
    }

    public double getAsDouble() {
        if (value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // A Boolean's text throws NumberFormatException here.
        return Double.parseDouble(getAsString());
    }

    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            // Parsing is deferred until the number is actually used.
            return new LazilyParsedNumber((String) value);
        }
        // Reached only for a Boolean value, since the constructors admit no other type.
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
}
