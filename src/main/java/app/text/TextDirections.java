package app.text;

/**
 * Supports text directionality determination.
 */

public final class TextDirections {

  /**
   * Unconditionally left to right.
   */
  public static final TextDirectionHeuristic LTR = new FixedDirection(null,  /* isRtl */ false);

  /**
   * Unconditionally right to left.
   */
  public static final TextDirectionHeuristic RTL = new FixedDirection(null,  /* isRtl */ true);

  /**
   * Determine direction based on first strong directional character.
   */
  public static final TextDirectionHeuristic FIRST_STRONG_LTR =
      new FixedDirection(FirstStrongHeuristic.INSTANCE,  /* isRtl */ false);
  /**
   * Checks the text for its first strong character, and falls back to right to left when the text
   * has none.
   */
  public static final TextDirectionHeuristic FIRST_STRONG_RTL =
      new FixedDirection(FirstStrongHeuristic.INSTANCE,  /* isRtl */ true);

  // falls back to a fixed direction when the heuristic gives no answer
  public static class FixedDirection extends HeuristicBase {
    // vars
    public final boolean rtl;

    // ctor
    public FixedDirection(DirectionHeuristic heuristic,
        boolean rtl) {
      super(heuristic);
      this.rtl = rtl;
    }

    @Override
    public boolean isRtl() { return rtl; }
  }

  // searches for the first strong or embedding/override directional character in the text
  public static class FirstStrongHeuristic implements DirectionHeuristic {
    // vars
    public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

    @Override
    public int checkDirection(CharSequence text, int start, int count) {
      // 2 means undetermined. It stays 2 for an empty range (count 0) or for text with only weak
      // or neutral characters, so the caller uses its fixed direction.
      int textDirection = 2;

      // Only the first strong character counts, so the loop stops once the result leaves 2. For
      // "123 abc" the digits are skipped and 'a' gives 1.
      for (int i = start, textEnd = start + count;
           i < textEnd && textDirection == 2;
           i++) {
        switch (Character.getDirectionality(text.charAt(i))) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            textDirection = 1;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            textDirection = 0;
            break;
        }
      }

      return textDirection;
    }
  }

  // uses a ref to interface type and called impl based on direction type
  public static abstract class HeuristicBase implements TextDirectionHeuristic {
    // vars
    public final DirectionHeuristic heuristic;

    // ctor
    public HeuristicBase(DirectionHeuristic heuristic) {
      this.heuristic = heuristic;
    }

    @Override
    public boolean isRtlText(CharSequence text, int start, int length) {
      // Written as a subtraction so start + length cannot overflow. With start 1 and length
      // Integer.MAX_VALUE the sum would wrap negative and pass the check; the subtraction still
      // throws.
      if (start < 0 || length < 0 || text.length() - length < start) {
        throw new IllegalArgumentException();
      }

      boolean isRtl;

      // With no heuristic (LTR, RTL) the text is never read, but the bounds check above still
      // applies.
      if (heuristic == null) {
        isRtl = isRtl();
      }
      else {
        // 0 gives right to left and 1 gives left to right. Any other value falls back to the fixed
        // direction.
        switch (heuristic.checkDirection(text, start, length)) {
          case 0:
            isRtl = true;
            break;
          case 1:
            isRtl = false;
            break;
          default:
            isRtl = isRtl();
            break;
        }
      }
      return isRtl;
    }

    public abstract boolean isRtl();
  }

  // returns 0 for right to left, 1 for left to right, 2 when undetermined
  public interface DirectionHeuristic {
    int checkDirection(CharSequence text, int start, int end);
  }

}
