/*
 * Builds strings from mixed string and primitive parts, does small arithmetic and hash combining,
 * reads a list from its end, and stores a boolean preference under a resource-named key. Every
 * method is static and independent of the others. Methods that take a StringBuilder append to the
 * caller's builder and return its whole contents, while the rest create their own builder.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


import java.util.ArrayList;


/**
 * Small shared helpers for string building, hashing and preferences.
 */
public abstract class CommonHelpers {

   /**
    * The number follows the text with no separator, so str "count=" and num 3 log "count=3" under
    * tag.
    */
   public static void logWarning(int num, String str, String tag)
   {
      StringBuilder sb = new StringBuilder(str);
      sb.append(num);
      String message = sb.toString();
      Log.w(tag, message);

   }

   /**
    * Returns the builder rather than a String, so more parts can still be appended. new
    * StringBuilder(str1) throws NullPointerException when str1 is null, but a null later part is
    * appended as "null".
    */
   public static StringBuilder newBuilderTriple(String str1,String str2,String str3)
   {
      StringBuilder sb = new StringBuilder(str1);
      sb.append(str2);
      sb.append(str3);
      return sb;

   }
   /**
    * Appends in the order str1, num1, str2, num2, str3, so 2, 5, "[", "..", "]" gives "[2..5]".
    */
   public static StringBuilder newBuilderFromParts(int num1, int num2,String str1,String str2,String str3)
   {
      StringBuilder sb = new StringBuilder(str1);
      sb.append(num1);
      sb.append(str2);
      sb.append(num2);
      sb.append(str3);
      return sb;

   }

   public static StringBuilder newBuilderIntPair(int num1,String str1,String str2)
   {
      StringBuilder sb = new StringBuilder(str1);
      sb.append(num1);
      sb.append(str2);
      return sb;

   }

   public static StringBuilder newBuilderPair(String str1,String str2)
   {
      // Starting from an empty builder means a null str1 is appended as "null" instead of
      // throwing.
      StringBuilder sb = new StringBuilder();
      sb.append(str1);
      sb.append(str2);
      return sb;

   }



   /**
    * Shifts value by offset, scales it, then adds result, so value 7, offset 2, multiplier 3 and
    * result 1 give 16.
    */
   public static float scaleOffset(float value, float offset, float multiplier, float result) {
      return (value - offset) * multiplier + result;
   }

   public static String concatThreeStrings(String part1, String part2, String part3) {
      return new StringBuilder(part1).append(part2).append(part3).toString();
   }

   /**
    * Appends to whatever sb already holds, so the returned String includes earlier contents and sb
    * stays changed afterwards.
    */
   public static String buildTwoStrings(StringBuilder sb, String prefix, String suffix) {
      sb.append(prefix);
      sb.append(suffix);
      return sb.toString();
   }

   public static String buildIntChar(StringBuilder sb, int num, char ch) {
      sb.append(num);
      sb.append(ch);
      return sb.toString();
   }

   public static String buildFloatChar(StringBuilder sb, float num, char ch) {
      sb.append(num);
      sb.append(ch);
      return sb.toString();
   }

   /**
    * Multiplies three values and adds the fourth, so 2, 3, 4, 1 gives 25.
    */
   public static float multiplyAdd(float a, float b, float c, float d) {
      return ((a * b) * c) + d;
   }

   /**
    * Unlike the helpers built on StringBuilder, a null operand here becomes "null" rather than
    * throwing.
    */
   public static String concatStrings(String s1, String s2) {
      return s1 + s2;
   }

   public static String concatStringIntChar(String s, int i, char c) {
      return new StringBuilder(s).append(i).append(c).toString();
   }

   public static String buildLongString(long value, String suffix, StringBuilder sb) {
      sb.append(value);
      sb.append(suffix);
      return sb.toString();
   }

   public static String appendLong(long number, String prefix) {
      return new StringBuilder(prefix).append(number).toString();
   }

   public static String buildKey(int a, String prefix, String suffix) {
      return new StringBuilder(prefix).append(a).append(suffix).toString();
   }

   public static String appendInt(int number, String prefix) {
      return new StringBuilder(prefix).append(number).toString();
   }

   /**
    * Appends in the order p1, a, p2, b, p3; concatIntsWithStrings below does the same without the
    * trailing part.
    */
   public static String concatFiveParts(int a, int b, String p1, String p2, String p3) {
      return new StringBuilder(p1).append(a).append(p2).append(b).append(p3).toString();
   }

   public static String concatIntsWithStrings(int a, int b, String p1, String p2) {
      return new StringBuilder(p1).append(a).append(p2).append(b).toString();
   }

   /**
    * index counts back from the end, so 1 returns the last element and list.size() returns the
    * first. An index of 0, or one above the size, throws IndexOutOfBoundsException.
    */
   public static Object getFromEnd(int index, ArrayList list) {
      return list.get(list.size() - index);
   }

   /**
    * Integer.hashCode(a) is a itself, so 3, 5, 31 gives 248. Overflow wraps silently.
    */
   public static int hashInt(int a, int b, int c) {
      return (Integer.hashCode(a) + b) * c;
   }

   public static int hashFloat(float a, int b, int c) {
      return (Float.hashCode(a) + b) * c;
   }

   /**
    * Long.hashCode folds the high and low 32 bits of b together with XOR before a is added.
    */
   public static int hashLong(int a, long b, int c) {
      return (Long.hashCode(b) + a) * c;
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, so a 0, b 31, c true gives 38161.
    */
   public static int hashBoolean(int a, int b, boolean c) {
      return (Boolean.hashCode(c) + a) * b;
   }

   /**
    * resId is resolved to a string through the context, so it must name a string resource. apply
    * writes asynchronously and reports no failure.
    */
   public static void saveBoolean(Context ctx, int resId, SharedPreferences.Editor editor, boolean value) {
      String key = ctx.getString(resId);
      editor.putBoolean(key, value).apply();
   }
}
