/*
 * Stand-in for the wheel widget library (wheel.library), which no registry serves: one sector of the wheel.
 */
package wheel.library.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
