package ads;

/**
 * The native home's binder, under the name the graph's factories use: see {@link home.NativeHomeBinder}, which this
 * name hands on to.
 */
public class NativeHomeBinder extends home.NativeHomeBinder {
}
