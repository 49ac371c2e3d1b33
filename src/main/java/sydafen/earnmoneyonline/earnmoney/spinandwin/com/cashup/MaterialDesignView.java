package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MaterialDesignView {

    // Material Design palette by shade; white text stays readable on each of these colours.
    private static final Map<String, int[]> PALETTE = new HashMap<>();
    static {
        PALETTE.put("600", new int[] {
                0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1E88E5,
                0xFF039BE5, 0xFF00ACC1, 0xFF00897B, 0xFF43A047, 0xFFF4511E, 0xFF6D4C41,
                0xFF757575, 0xFF546E7A });
    }

    private static final Random random = new Random();
    private static int lastColor;

    // A random colour of the shade colorKey, never the one given just before, so that neighbours differ.
    public static int getRandomColor(String colorKey) {
        int[] colors = PALETTE.get(colorKey);
        int color;
        do {
            color = colors[random.nextInt(colors.length)];
        } while (color == lastColor);
        lastColor = color;
        return color;
    }
}
