/*
 * Shows a list of TextStyle items as single-line rows whose previewText is rewritten letter by
 * letter into a different set of characters chosen by the row's position. onCreateViewHolder
 * inflates one row layout and TextViewHolder keeps its TextView. onBindViewHolder copies the
 * item's text into a StringBuilder and runs the mapping for that position: inline char tests for
 * positions 0 to 4, and one of the fifteen map* methods for positions 5 to 19. It then writes the
 * result back into the item and the TextView and attaches a click listener. Every mapping swaps
 * one char for one char, so the text length never changes.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.TextStyle;

import com.fenrabex.gbapkfile.R;

import java.util.ArrayList;

/**
 * Reads the list it was given on every getItemCount and bind call. A caller that adds or removes
 * elements has to use RecyclerView's notify methods before the rows reflect the change.
 */
public class StyledTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Context for LayoutInflater in onCreateViewHolder. Each row's click listener
     * receives the adapter itself, not this field.
     */
    public Activity activity;
    /**
     * Static and public, so one value is shared by every instance of the adapter and can be
     * reassigned from outside; it starts as a single space.
     */
    public static String separator = " ";
    /**
     * Holds the same list object passed to the constructor, not a copy. Row i binds items.get(i),
     * and onBindViewHolder stores the styled string back into that element, so binding rows
     * changes the list's contents.
     */
    public ArrayList<TextStyle> items;

    /**
     * Stores both arguments exactly as given, with no checks. A null list surfaces as a
     * NullPointerException the first time getItemCount calls size().
     */
    public StyledTextAdapter(ArrayList<TextStyle> arrayList, Activity activity2) {
        this.items = arrayList;
        this.activity = activity2;
    }

    /**
     * Called by RecyclerView when it needs a new row view. The viewType argument i is ignored, so
     * every row gets the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the parent only supplies layout params here. RecyclerView
        // adds the returned view to itself, and attaching it at this point would conflict with
        // that.
        return new TextViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.adapter_lefticons, viewGroup, false));
    }

    /**
     * Builds the row's text in three steps. It copies previewText, applies the character mapping
     * picked by the position, then pushes the result into both the model and the TextView. It also
     * sets marquee scrolling and a click listener, because recycled views may carry settings from
     * an earlier bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        // This cast holds because onCreateViewHolder never returns any holder type other than
        // TextViewHolder.
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        // Position i selects both the data element and, through the switch below, the mapping. An
        // item's style therefore depends on where it sits in the list, not on anything stored in
        // the TextStyle.
        TextStyle item = this.items.get(i);
        // Works on a mutable copy of the text. StringBuilder's constructor throws
        // NullPointerException for a null String, so every item needs non-null previewText. For an
        // empty string sb.length() - 1 is -1, every loop below is skipped, and an empty row is
        // bound.
        StringBuilder sb = new StringBuilder(item.previewText);
        // Each row position shows the preview text in its own decorative alphabet.
        switch (i) {
            // Row 0 is the only row whose mapping keeps upper and lower case apart and also
            // changes digits.
            case 0:
                // The bound i2 <= sb.length() - 1 is the same as i2 < sb.length(). The length
                // stays fixed during the loop because setCharAt only replaces a char in place.
                for (int i2 = 0; i2 <= sb.length() - 1; i2++) {
                    char charAt = sb.charAt(i2);
                    // Uppercase 'A'..'Z' go to the consecutive codes 9398..9423, which is the
                    // letter's own code plus 9333. For example 'C' (67) becomes 9400, the value
                    // assigned two branches below this one.
                    if (charAt == 'A') {
                        charAt = 9398;
                    } else if (charAt == 'B') {
                        charAt = 9399;
                    } else if (charAt == 'C') {
                        charAt = 9400;
                    } else if (charAt == 'D') {
                        charAt = 9401;
                    } else if (charAt == 'E') {
                        charAt = 9402;
                    } else if (charAt == 'F') {
                        charAt = 9403;
                    } else if (charAt == 'G') {
                        charAt = 9404;
                    } else if (charAt == 'H') {
                        charAt = 9405;
                    } else if (charAt == 'I') {
                        charAt = 9406;
                    } else if (charAt == 'J') {
                        charAt = 9407;
                    } else if (charAt == 'K') {
                        charAt = 9408;
                    } else if (charAt == 'L') {
                        charAt = 9409;
                    } else if (charAt == 'M') {
                        charAt = 9410;
                    } else if (charAt == 'N') {
                        charAt = 9411;
                    } else if (charAt == 'O') {
                        charAt = 9412;
                    } else if (charAt == 'P') {
                        charAt = 9413;
                    } else if (charAt == 'Q') {
                        charAt = 9414;
                    } else if (charAt == 'R') {
                        charAt = 9415;
                    } else if (charAt == 'S') {
                        charAt = 9416;
                    } else if (charAt == 'T') {
                        charAt = 9417;
                    } else if (charAt == 'U') {
                        charAt = 9418;
                    } else if (charAt == 'V') {
                        charAt = 9419;
                    } else if (charAt == 'W') {
                        charAt = 9420;
                    } else if (charAt == 'X') {
                        charAt = 9421;
                    } else if (charAt == 'Y') {
                        charAt = 9422;
                    } else if (charAt == 'Z') {
                        charAt = 9423;
                    } else if (charAt == 'a') {
                        // Lowercase 'a'..'z' form a second consecutive run, 9424..9449, which is
                        // the letter's code plus 9327. So 'c' (99) becomes 9426, directly after
                        // the uppercase run ends at 9423.
                        charAt = 9424;
                    } else if (charAt == 'b') {
                        charAt = 9425;
                    } else if (charAt == 'c') {
                        charAt = 9426;
                    } else if (charAt == 'd') {
                        charAt = 9427;
                    } else if (charAt == 'e') {
                        charAt = 9428;
                    } else if (charAt == 'f') {
                        charAt = 9429;
                    } else if (charAt == 'g') {
                        charAt = 9430;
                    } else if (charAt == 'h') {
                        charAt = 9431;
                    } else if (charAt == 'i') {
                        charAt = 9432;
                    } else if (charAt == 'j') {
                        charAt = 9433;
                    } else if (charAt == 'k') {
                        charAt = 9434;
                    } else if (charAt == 'l') {
                        charAt = 9435;
                    } else if (charAt == 'm') {
                        charAt = 9436;
                    } else if (charAt == 'n') {
                        charAt = 9437;
                    } else if (charAt == 'o') {
                        charAt = 9438;
                    } else if (charAt == 'p') {
                        charAt = 9439;
                    } else if (charAt == 'q') {
                        charAt = 9440;
                    } else if (charAt == 'r') {
                        charAt = 9441;
                    } else if (charAt == 's') {
                        charAt = 9442;
                    } else if (charAt == 't') {
                        charAt = 9443;
                    } else if (charAt == 'u') {
                        charAt = 9444;
                    } else if (charAt == 'v') {
                        charAt = 9445;
                    } else if (charAt == 'w') {
                        charAt = 9446;
                    } else if (charAt == 'x') {
                        charAt = 9447;
                    } else if (charAt == 'y') {
                        charAt = 9448;
                    } else if (charAt == 'z') {
                        charAt = 9449;
                    } else if (charAt == '0') {
                        // '0' continues the lowercase run at 9450, one past 'z'. '1'..'9' instead
                        // use their own run, 9312..9320, which is the digit's code plus 9263, so
                        // '5' (53) becomes 9316.
                        charAt = 9450;
                    } else if (charAt == '1') {
                        charAt = 9312;
                    } else if (charAt == '2') {
                        charAt = 9313;
                    } else if (charAt == '3') {
                        charAt = 9314;
                    } else if (charAt == '4') {
                        charAt = 9315;
                    } else if (charAt == '5') {
                        charAt = 9316;
                    } else if (charAt == '6') {
                        charAt = 9317;
                    } else if (charAt == '7') {
                        charAt = 9318;
                    } else if (charAt == '8') {
                        charAt = 9319;
                    } else if (charAt == '9') {
                        charAt = 9320;
                    }
                    // Any char not matched above, such as a space, punctuation or an accented
                    // letter, is written back unchanged because charAt still holds the value read
                    // at the top of the loop. Every constant assigned above is below 65536, so the
                    // assignments to a char compile without a cast and each input char yields
                    // exactly one output char.
                    sb.setCharAt(i2, charAt);
                }
                // Each case ends with break; without it Java's switch would go on into the next
                // case's loop over the same builder.
                break;
            case 1:
                // Row 1 tests uppercase letters first, through a nest of != checks, and keeps the
                // lowercase table in the innermost else-if chain.
                for (int i3 = 0; i3 <= sb.length() - 1; i3++) {
                    char charAt2 = sb.charAt(i3);
                    // A letter that fails its own != test takes the matching else branch further
                    // down, which assigns the same code its lowercase form gets in the inner
                    // chain. For example, 'C' passes the 'A' and 'B' tests, fails != 'C', and its
                    // else branch gives 8373, the same as 'c'.
                    if (charAt2 != 'A') {
                        if (charAt2 != 'B') {
                            if (charAt2 != 'C') {
                                if (charAt2 != 'D') {
                                    if (charAt2 != 'E') {
                                        if (charAt2 != 'F') {
                                            if (charAt2 != 'G') {
                                                if (charAt2 != 'H') {
                                                    if (charAt2 != 'I') {
                                                        if (charAt2 != 'K') {
                                                            if (charAt2 != 'L') {
                                                                if (charAt2 != 'M') {
                                                                    if (charAt2 != 'N') {
                                                                        if (charAt2 != 'O') {
                                                                            if (charAt2 != 'P') {
                                                                                if (charAt2 != 'R') {
                                                                                    if (charAt2 != 'S') {
                                                                                        if (charAt2 != 'T') {
                                                                                            if (charAt2 != 'U') {
                                                                                                if (charAt2 != 'W') {
                                                                                                    if (charAt2 != 'X') {
                                                                                                        if (charAt2 != 'Y') {
                                                                                                            if (charAt2 != 'Z') {
                                                                                                                // Only chars that passed all 23 uppercase tests
                                                                                                                // arrive here. 'J', 'Q' and 'V' have no uppercase
                                                                                                                // test, so they reach this chain, match none of its
                                                                                                                // lowercase cases and stay as they are. Their
                                                                                                                // lowercase forms 'j', 'q' and 'v' are turned into
                                                                                                                // exactly those uppercase ASCII letters.
                                                                                                                if (charAt2 == 'a') {
                                                                                                                    charAt2 = 8371;
                                                                                                                } else if (charAt2 == 'b') {
                                                                                                                    charAt2 = 3647;
                                                                                                                } else if (charAt2 == 'c') {
                                                                                                                    charAt2 = 8373;
                                                                                                                } else if (charAt2 == 'd') {
                                                                                                                    charAt2 = 272;
                                                                                                                } else if (charAt2 == 'e') {
                                                                                                                    charAt2 = 582;
                                                                                                                } else if (charAt2 == 'f') {
                                                                                                                    charAt2 = 8355;
                                                                                                                } else if (charAt2 == 'g') {
                                                                                                                    charAt2 = 8370;
                                                                                                                } else if (charAt2 == 'h') {
                                                                                                                    charAt2 = 11367;
                                                                                                                } else if (charAt2 == 'i') {
                                                                                                                    charAt2 = 322;
                                                                                                                } else if (charAt2 == 'j') {
                                                                                                                    charAt2 = 'J';
                                                                                                                } else if (charAt2 == 'k') {
                                                                                                                    charAt2 = 8365;
                                                                                                                } else if (charAt2 == 'l') {
                                                                                                                    charAt2 = 11360;
                                                                                                                } else if (charAt2 == 'm') {
                                                                                                                    charAt2 = 8357;
                                                                                                                } else if (charAt2 == 'n') {
                                                                                                                    charAt2 = 8358;
                                                                                                                } else if (charAt2 == 'o') {
                                                                                                                    charAt2 = 216;
                                                                                                                } else if (charAt2 == 'p') {
                                                                                                                    charAt2 = 8369;
                                                                                                                } else if (charAt2 == 'q') {
                                                                                                                    charAt2 = 'Q';
                                                                                                                } else if (charAt2 == 'r') {
                                                                                                                    charAt2 = 11364;
                                                                                                                } else if (charAt2 == 's') {
                                                                                                                    charAt2 = 8372;
                                                                                                                } else if (charAt2 == 't') {
                                                                                                                    charAt2 = 8366;
                                                                                                                } else if (charAt2 == 'u') {
                                                                                                                    charAt2 = 580;
                                                                                                                } else if (charAt2 == 'v') {
                                                                                                                    charAt2 = 'V';
                                                                                                                } else if (charAt2 == 'w') {
                                                                                                                    charAt2 = 8361;
                                                                                                                } else if (charAt2 == 'x') {
                                                                                                                    charAt2 = 1278;
                                                                                                                } else if (charAt2 == 'y') {
                                                                                                                    charAt2 = 590;
                                                                                                                } else if (charAt2 == 'z') {
                                                                                                                    charAt2 = 11371;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // This branch and each else below it carry the code
                                                                                                                // for one uppercase letter, running from Z back to A
                                                                                                                // as the nesting unwinds. Each must equal the value
                                                                                                                // given to the lowercase letter above, or the row
                                                                                                                // would stop treating both cases alike.
                                                                                                                charAt2 = 11371;
                                                                                                            }
                                                                                                        } else {
                                                                                                            charAt2 = 590;
                                                                                                        }
                                                                                                    } else {
                                                                                                        charAt2 = 1278;
                                                                                                    }
                                                                                                } else {
                                                                                                    charAt2 = 8361;
                                                                                                }
                                                                                            } else {
                                                                                                charAt2 = 580;
                                                                                            }
                                                                                        } else {
                                                                                            charAt2 = 8366;
                                                                                        }
                                                                                    } else {
                                                                                        charAt2 = 8372;
                                                                                    }
                                                                                } else {
                                                                                    charAt2 = 11364;
                                                                                }
                                                                            } else {
                                                                                charAt2 = 8369;
                                                                            }
                                                                        } else {
                                                                            charAt2 = 216;
                                                                        }
                                                                    } else {
                                                                        charAt2 = 8358;
                                                                    }
                                                                } else {
                                                                    charAt2 = 8357;
                                                                }
                                                            } else {
                                                                charAt2 = 11360;
                                                            }
                                                        } else {
                                                            charAt2 = 8365;
                                                        }
                                                    } else {
                                                        charAt2 = 322;
                                                    }
                                                } else {
                                                    charAt2 = 11367;
                                                }
                                            } else {
                                                charAt2 = 8370;
                                            }
                                        } else {
                                            charAt2 = 8355;
                                        }
                                    } else {
                                        charAt2 = 582;
                                    }
                                } else {
                                    charAt2 = 272;
                                }
                            } else {
                                charAt2 = 8373;
                            }
                        } else {
                            charAt2 = 3647;
                        }
                    } else {
                        charAt2 = 8371;
                    }
                    // Letter for letter, row 1 yields the same output as mapLatinExtendedB, which
                    // row 9 uses, including the unchanged 'J', 'Q' and 'V'. Editing one of the two
                    // tables without the other makes those rows differ.
                    sb.setCharAt(i3, charAt2);
                }
                break;
            case 2:
                // Row 2 folds case: each test rejects both forms of one letter, so 'A' and 'a'
                // fall to the same else branch and both become 5034.
                for (int i4 = 0; i4 <= sb.length() - 1; i4++) {
                    char charAt3 = sb.charAt(i4);
                    // Each else branch is paired with the test on its own nesting level, so the
                    // assignments below read in reverse, from Y at the top back to A at the
                    // bottom.
                    if (charAt3 != 'A' && charAt3 != 'a') {
                        if (charAt3 != 'B' && charAt3 != 'b') {
                            if (charAt3 != 'C' && charAt3 != 'c') {
                                if (charAt3 != 'D' && charAt3 != 'd') {
                                    if (charAt3 != 'E' && charAt3 != 'e') {
                                        if (charAt3 != 'F' && charAt3 != 'f') {
                                            if (charAt3 != 'G' && charAt3 != 'g') {
                                                if (charAt3 != 'H' && charAt3 != 'h') {
                                                    if (charAt3 != 'I' && charAt3 != 'i') {
                                                        if (charAt3 != 'J' && charAt3 != 'j') {
                                                            if (charAt3 != 'K' && charAt3 != 'k') {
                                                                if (charAt3 != 'L' && charAt3 != 'l') {
                                                                    if (charAt3 != 'M' && charAt3 != 'm') {
                                                                        if (charAt3 != 'N' && charAt3 != 'n') {
                                                                            if (charAt3 != 'O' && charAt3 != 'o') {
                                                                                if (charAt3 != 'P' && charAt3 != 'p') {
                                                                                    if (charAt3 != 'Q' && charAt3 != 'q') {
                                                                                        if (charAt3 != 'R' && charAt3 != 'r') {
                                                                                            if (charAt3 != 'S' && charAt3 != 's') {
                                                                                                if (charAt3 != 'T' && charAt3 != 't') {
                                                                                                    if (charAt3 != 'U' && charAt3 != 'u') {
                                                                                                        if (charAt3 != 'V' && charAt3 != 'v') {
                                                                                                            if (charAt3 != 'W' && charAt3 != 'w') {
                                                                                                                if (charAt3 != 'X' && charAt3 != 'x') {
                                                                                                                    if (charAt3 != 'Y' && charAt3 != 'y') {
                                                                                                                        // Only the innermost letter, 'Z' or 'z', is tested
                                                                                                                        // with ==. A char that is not a letter passes every
                                                                                                                        // != test above, fails this one, and keeps its
                                                                                                                        // value.
                                                                                                                        if (charAt3 == 'Z' || charAt3 == 'z') {
                                                                                                                            charAt3 = 5059;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        charAt3 = 5053;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    charAt3 = 'x';
                                                                                                                }
                                                                                                            } else {
                                                                                                                charAt3 = 5043;
                                                                                                            }
                                                                                                        } else {
                                                                                                            charAt3 = 5065;
                                                                                                        }
                                                                                                    } else {
                                                                                                        charAt3 = 'u';
                                                                                                    }
                                                                                                } else {
                                                                                                    charAt3 = 5062;
                                                                                                }
                                                                                            } else {
                                                                                                charAt3 = 's';
                                                                                            }
                                                                                        } else {
                                                                                            charAt3 = 5074;
                                                                                        }
                                                                                    } else {
                                                                                        charAt3 = 'q';
                                                                                    }
                                                                                } else {
                                                                                    charAt3 = 5090;
                                                                                }
                                                                            } else {
                                                                                charAt3 = 5054;
                                                                            }
                                                                        } else {
                                                                            charAt3 = 5057;
                                                                        }
                                                                    } else {
                                                                        charAt3 = 'm';
                                                                    }
                                                                } else {
                                                                    charAt3 = 5086;
                                                                }
                                                            } else {
                                                                charAt3 = 5094;
                                                            }
                                                        } else {
                                                            charAt3 = 'j';
                                                        }
                                                    } else {
                                                        charAt3 = 5029;
                                                    }
                                                } else {
                                                    charAt3 = 'h';
                                                }
                                            } else {
                                                charAt3 = 5046;
                                            }
                                        } else {
                                            charAt3 = 'f';
                                        }
                                    } else {
                                        charAt3 = 5036;
                                    }
                                } else {
                                    charAt3 = 5024;
                                }
                            } else {
                                charAt3 = 5087;
                            }
                        } else {
                            charAt3 = 'b';
                        }
                    } else {
                        charAt3 = 5034;
                    }
                    // Nine letters in row 2 come out as plain lowercase ASCII: B, F, H, J, M, Q,
                    // S, U and X. So 'X' becomes 'x' while 'x' keeps its value. The other
                    // seventeen letters get codes from 5024 upward.
                    sb.setCharAt(i4, charAt3);
                }
                break;
            case 3:
                // Row 3 mixes == and != tests on the uppercase letters, and the kind of test
                // decides whether an uppercase letter gets its own code.
                for (int i5 = 0; i5 <= sb.length() - 1; i5++) {
                    char charAt4 = sb.charAt(i5);
                    // An uppercase letter tested with == has its own code, one less than its
                    // lowercase's: 'B' becomes 7682 and 'b' becomes 7683. A letter tested with !=
                    // drops to an else near the bottom that reuses the lowercase value. For
                    // example, 'D' fails != 'D' and gets 7690, the same as 'd'.
                    if (charAt4 != 'A') {
                        if (charAt4 == 'B') {
                            charAt4 = 7682;
                        } else if (charAt4 == 'C') {
                            charAt4 = 7688;
                        } else if (charAt4 != 'D') {
                            if (charAt4 == 'E') {
                                charAt4 = 7700;
                            } else if (charAt4 == 'F') {
                                charAt4 = 7710;
                            } else if (charAt4 != 'G') {
                                if (charAt4 == 'H') {
                                    charAt4 = 7718;
                                } else if (charAt4 == 'I') {
                                    charAt4 = 7724;
                                } else if (charAt4 != 'K') {
                                    if (charAt4 != 'L') {
                                        if (charAt4 == 'M') {
                                            charAt4 = 7744;
                                        } else if (charAt4 != 'N') {
                                            if (charAt4 == 'O') {
                                                charAt4 = 7758;
                                            } else if (charAt4 != 'P') {
                                                if (charAt4 == 'R') {
                                                    charAt4 = 7768;
                                                } else if (charAt4 != 'S') {
                                                    if (charAt4 != 'T') {
                                                        if (charAt4 == 'U') {
                                                            charAt4 = 7794;
                                                        } else if (charAt4 != 'V') {
                                                            if (charAt4 == 'W') {
                                                                charAt4 = 7814;
                                                            } else if (charAt4 != 'X') {
                                                                if (charAt4 == 'Y') {
                                                                    charAt4 = 7822;
                                                                } else if (charAt4 != 'Z') {
                                                                    // The uppercase tests skip 'J' and 'Q', and this
                                                                    // lowercase chain has no case for 'j' or 'q'. All
                                                                    // four chars therefore pass through row 3 unchanged,
                                                                    // as do non-letters.
                                                                    if (charAt4 == 'a') {
                                                                        charAt4 = 7680;
                                                                    } else if (charAt4 == 'b') {
                                                                        charAt4 = 7683;
                                                                    } else if (charAt4 == 'c') {
                                                                        charAt4 = 7689;
                                                                    } else if (charAt4 == 'd') {
                                                                        charAt4 = 7690;
                                                                    } else if (charAt4 == 'e') {
                                                                        charAt4 = 7701;
                                                                    } else if (charAt4 == 'f') {
                                                                        charAt4 = 7711;
                                                                    } else if (charAt4 == 'g') {
                                                                        charAt4 = 7712;
                                                                    } else if (charAt4 == 'h') {
                                                                        charAt4 = 7719;
                                                                    } else if (charAt4 == 'i') {
                                                                        charAt4 = 7725;
                                                                    } else if (charAt4 == 'k') {
                                                                        charAt4 = 7730;
                                                                    } else if (charAt4 == 'l') {
                                                                        charAt4 = 7734;
                                                                    } else if (charAt4 == 'm') {
                                                                        charAt4 = 7745;
                                                                    } else if (charAt4 == 'n') {
                                                                        charAt4 = 7750;
                                                                    } else if (charAt4 == 'o') {
                                                                        charAt4 = 7759;
                                                                    } else if (charAt4 == 'p') {
                                                                        charAt4 = 7766;
                                                                    } else if (charAt4 == 'r') {
                                                                        charAt4 = 7769;
                                                                    } else if (charAt4 == 's') {
                                                                        charAt4 = 7776;
                                                                    } else if (charAt4 == 't') {
                                                                        charAt4 = 7790;
                                                                    } else if (charAt4 == 'u') {
                                                                        charAt4 = 7795;
                                                                    } else if (charAt4 == 'v') {
                                                                        charAt4 = 7804;
                                                                    } else if (charAt4 == 'w') {
                                                                        charAt4 = 7815;
                                                                    } else if (charAt4 == 'x') {
                                                                        charAt4 = 7820;
                                                                    } else if (charAt4 == 'y') {
                                                                        charAt4 = 7823;
                                                                    } else if (charAt4 == 'z') {
                                                                        charAt4 = 7826;
                                                                    }
                                                                } else {
                                                                    charAt4 = 7826;
                                                                }
                                                            } else {
                                                                charAt4 = 7820;
                                                            }
                                                        } else {
                                                            charAt4 = 7804;
                                                        }
                                                    } else {
                                                        charAt4 = 7790;
                                                    }
                                                } else {
                                                    charAt4 = 7776;
                                                }
                                            } else {
                                                charAt4 = 7766;
                                            }
                                        } else {
                                            charAt4 = 7750;
                                        }
                                    } else {
                                        charAt4 = 7734;
                                    }
                                } else {
                                    charAt4 = 7730;
                                }
                            } else {
                                charAt4 = 7712;
                            }
                        } else {
                            charAt4 = 7690;
                        }
                    } else {
                        charAt4 = 7680;
                    }
                    // Of the 26 letters, 12 uppercase forms (B, C, E, F, H, I, M, O, R, U, W, Y)
                    // get a code distinct from their lowercase. Another 12 share the lowercase
                    // code, and J and Q stay as they are in both cases.
                    sb.setCharAt(i5, charAt4);
                }
                break;
            case 4:
                // Row 4 folds case the same way row 2 does. For example, 'E' and 'e' both reach
                // the else that assigns 1108.
                for (int i6 = 0; i6 <= sb.length() - 1; i6++) {
                    char charAt5 = sb.charAt(i6);
                    // Five letters end as plain lowercase ASCII: F, G, Q, S and Z. The rest get
                    // non-ASCII codes, most below 1600, while D (8706) and L (8467) are the
                    // largest.
                    if (charAt5 != 'A' && charAt5 != 'a') {
                        if (charAt5 != 'B' && charAt5 != 'b') {
                            if (charAt5 != 'C' && charAt5 != 'c') {
                                if (charAt5 != 'D' && charAt5 != 'd') {
                                    if (charAt5 != 'E' && charAt5 != 'e') {
                                        if (charAt5 != 'F' && charAt5 != 'f') {
                                            if (charAt5 != 'G' && charAt5 != 'g') {
                                                if (charAt5 != 'H' && charAt5 != 'h') {
                                                    if (charAt5 != 'I' && charAt5 != 'i') {
                                                        if (charAt5 != 'J' && charAt5 != 'j') {
                                                            if (charAt5 != 'K' && charAt5 != 'k') {
                                                                if (charAt5 != 'L' && charAt5 != 'l') {
                                                                    if (charAt5 != 'M' && charAt5 != 'm') {
                                                                        if (charAt5 != 'N' && charAt5 != 'n') {
                                                                            if (charAt5 != 'O' && charAt5 != 'o') {
                                                                                if (charAt5 != 'P' && charAt5 != 'p') {
                                                                                    if (charAt5 != 'Q' && charAt5 != 'q') {
                                                                                        if (charAt5 != 'R' && charAt5 != 'r') {
                                                                                            if (charAt5 != 'S' && charAt5 != 's') {
                                                                                                if (charAt5 != 'T' && charAt5 != 't') {
                                                                                                    if (charAt5 != 'U' && charAt5 != 'u') {
                                                                                                        if (charAt5 != 'V' && charAt5 != 'v') {
                                                                                                            if (charAt5 != 'W' && charAt5 != 'w') {
                                                                                                                if (charAt5 != 'X' && charAt5 != 'x') {
                                                                                                                    if (charAt5 != 'Y' && charAt5 != 'y') {
                                                                                                                        // A lowercase 'z' that reaches this test is assigned
                                                                                                                        // its own value; the branch only changes 'Z'.
                                                                                                                        if (charAt5 == 'Z' || charAt5 == 'z') {
                                                                                                                            charAt5 = 'z';
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        charAt5 = 1091;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    charAt5 = 967;
                                                                                                                }
                                                                                                            } else {
                                                                                                                charAt5 = 969;
                                                                                                            }
                                                                                                        } else {
                                                                                                            charAt5 = 957;
                                                                                                        }
                                                                                                    } else {
                                                                                                        charAt5 = 965;
                                                                                                    }
                                                                                                } else {
                                                                                                    charAt5 = 1090;
                                                                                                }
                                                                                            } else {
                                                                                                charAt5 = 's';
                                                                                            }
                                                                                        } else {
                                                                                            charAt5 = 1103;
                                                                                        }
                                                                                    } else {
                                                                                        charAt5 = 'q';
                                                                                    }
                                                                                } else {
                                                                                    charAt5 = 961;
                                                                                }
                                                                            } else {
                                                                                charAt5 = 963;
                                                                            }
                                                                        } else {
                                                                            charAt5 = 1080;
                                                                        }
                                                                    } else {
                                                                        charAt5 = 1084;
                                                                    }
                                                                } else {
                                                                    charAt5 = 8467;
                                                                }
                                                            } else {
                                                                charAt5 = 1082;
                                                            }
                                                        } else {
                                                            charAt5 = 1504;
                                                        }
                                                    } else {
                                                        charAt5 = 953;
                                                    }
                                                } else {
                                                    charAt5 = 1085;
                                                }
                                            } else {
                                                charAt5 = 'g';
                                            }
                                        } else {
                                            charAt5 = 'f';
                                        }
                                    } else {
                                        charAt5 = 1108;
                                    }
                                } else {
                                    charAt5 = 8706;
                                }
                            } else {
                                charAt5 = 162;
                            }
                        } else {
                            charAt5 = 1074;
                        }
                    } else {
                        charAt5 = 945;
                    }
                    // As in the other inline rows, this write runs for every position, including
                    // chars that matched no test and were left as they were.
                    sb.setCharAt(i6, charAt5);
                }
                break;
            case 5:
                // Rows 5 to 19 repeat the same per-char loop but hand the lookup to one map*
                // method each. Each of the fifteen methods serves exactly one of these rows, so
                // editing a method here changes only that row's output.
                for (int i7 = 0; i7 <= sb.length() - 1; i7++) {
                    sb.setCharAt(i7, mapLatinExtended(sb.charAt(i7)));
                }
                break;
            case 6:
                for (int i8 = 0; i8 <= sb.length() - 1; i8++) {
                    sb.setCharAt(i8, mapLatinStroked(sb.charAt(i8)));
                }
                break;
            case 7:
                // Row 7 uses mapHanGlyphs. Its codes for B, R, S and Z also appear in mapKatakana,
                // which row 13 uses.
                for (int i9 = 0; i9 <= sb.length() - 1; i9++) {
                    sb.setCharAt(i9, mapHanGlyphs(sb.charAt(i9)));
                }
                break;
            case 8:
                for (int i10 = 0; i10 <= sb.length() - 1; i10++) {
                    sb.setCharAt(i10, mapSyllabicsAlt(sb.charAt(i10)));
                }
                break;
            case 9:
                for (int i11 = 0; i11 <= sb.length() - 1; i11++) {
                    // Row 9 runs mapLatinExtendedB, whose table gives exactly the output of row
                    // 1's inline code.
                    sb.setCharAt(i11, mapLatinExtendedB(sb.charAt(i11)));
                }
                break;
            case 10:
                for (int i12 = 0; i12 <= sb.length() - 1; i12++) {
                    // Row 10 uses mapSymbolsAlt, which differs from row 17's mapSymbols only for
                    // D, M, Q, S, T and Y.
                    sb.setCharAt(i12, mapSymbolsAlt(sb.charAt(i12)));
                }
                break;
            case 11:
                for (int i13 = 0; i13 <= sb.length() - 1; i13++) {
                    // Row 11 uses mapCyrillicLike. Seven of its letters share codes with
                    // mapSyllabics, which row 14 uses.
                    sb.setCharAt(i13, mapCyrillicLike(sb.charAt(i13)));
                }
                break;
            case 12:
                for (int i14 = 0; i14 <= sb.length() - 1; i14++) {
                    sb.setCharAt(i14, mapMixedScripts(sb.charAt(i14)));
                }
                break;
            case 13:
                for (int i15 = 0; i15 <= sb.length() - 1; i15++) {
                    sb.setCharAt(i15, mapKatakana(sb.charAt(i15)));
                }
                break;
            case 14:
                for (int i16 = 0; i16 <= sb.length() - 1; i16++) {
                    sb.setCharAt(i16, mapSyllabics(sb.charAt(i16)));
                }
                break;
            case 15:
                for (int i17 = 0; i17 <= sb.length() - 1; i17++) {
                    sb.setCharAt(i17, mapLatinSmall(sb.charAt(i17)));
                }
                break;
            case 16:
                for (int i18 = 0; i18 <= sb.length() - 1; i18++) {
                    // Rows 16 and 18 use mapYiAlt and mapYi, two tables that give the same code
                    // for L, P, W and Z.
                    sb.setCharAt(i18, mapYiAlt(sb.charAt(i18)));
                }
                break;
            case 17:
                for (int i19 = 0; i19 <= sb.length() - 1; i19++) {
                    sb.setCharAt(i19, mapSymbols(sb.charAt(i19)));
                }
                break;
            case 18:
                for (int i20 = 0; i20 <= sb.length() - 1; i20++) {
                    sb.setCharAt(i20, mapYi(sb.charAt(i20)));
                }
                break;
            case 19:
                for (int i21 = 0; i21 <= sb.length() - 1; i21++) {
                    sb.setCharAt(i21, mapCherokee(sb.charAt(i21)));
                }
                break;
        }
        // The switch has no default, so positions 20 and higher match no case and arrive here with
        // the text unchanged.
        String sb2 = sb.toString();
        // Storing the mapped string in the item means the TextStyle now holds the styled text. A
        // later bind of the same position, for example after the row scrolls away and back, starts
        // from this stored string instead of the plain text.
        item.previewText = sb2;
        textViewHolder.textView.setText(sb2);
        // A MARQUEE ellipsize only scrolls while the TextView is selected and in single-line mode.
        // These three calls together make a long preview slide sideways instead of wrapping or
        // being cut with an ellipsis.
        textViewHolder.textView.setSelected(true);
        textViewHolder.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textViewHolder.textView.setSingleLine(true);
        // A new listener is created on every bind, holding this adapter and the holder.
        // setOnClickListener replaces any listener left from the view's previous binding.
        textViewHolder.itemView.setOnClickListener(new TextClickListener(this, textViewHolder));
    }

    /**
     * Because it is an inner, non-static class, each holder keeps a reference to the adapter
     * instance that created it.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View view) {
            super(view);
            // Looks up tv_left once per inflated row so that binds can reuse it. If the layout had
            // no view with that id, findViewById would return null and the first setText in
            // onBindViewHolder would throw.
            this.textView = (TextView) view.findViewById(R.id.tv_left);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_selected);
        }
    }

    /**
     * The row count is the size of the list. With more than 20 items, positions 20 and up show
     * their text without any mapping.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Case-insensitive lookup table used by row 17. Each of 'A'..'Z' and 'a'..'z' maps to one
     * fixed code, and every other char, including digits and spaces, is returned as it is.
     */
    public final char mapSymbols(char c) {
        // Every constant here is below 65536. By Java's rule for a conditional with a char operand
        // and int constants that fit in char, the whole chain has type char and needs no cast. The
        // tests run top-down, so 'z' matches on the 52nd comparison and a non-letter needs all 52
        // before c is returned.
        return c == 'A' || c == 'a' ? 41807
                : c == 'B' || c == 'b' ? 9837
                : c == 'C' || c == 'c' ? 9790
                : c == 'D' || c == 'd' ? 9687
                : c == 'E' || c == 'e' ? 8364
                : c == 'F' || c == 'f' ? 988
                : c == 'G' || c == 'g' ? 10081
                : c == 'H' || c == 'h' ? 9796
                : c == 'I' || c == 'i' ? 9815
                : c == 'J' || c == 'j' ? 9834
                : c == 'K' || c == 'k' ? 1008
                : c == 'L' || c == 'l' ? 8627
                : c == 'M' || c == 'm' ? 9812
                : c == 'N' || c == 'n' ? 9835
                : c == 'O' || c == 'o' ? 8857
                : c == 'P' || c == 'p' ? 961
                : c == 'Q' || c == 'q' ? 9773
                : c == 'R' || c == 'r' ? 9736
                : c == 'S' || c == 's' ? 9442
                : c == 'T' || c == 't' ? 9730
                : c == 'U' || c == 'u' ? 9739
                : c == 'V' || c == 'v' ? 10003
                : c == 'W' || c == 'w' ? 969
                : c == 'X' || c == 'x' ? 8984
                : c == 'Y' || c == 'y' ? 9791
                : c == 'Z' || c == 'z' ? 9761
                : c;
    }

    /**
     * Case-insensitive table used by row 7. It returns a code for each letter and passes every
     * other char through unchanged.
     */
    public final char mapHanGlyphs(char c) {
        // Most results are large codes, but N (413), Q (586) and X (1202) are small. N and X also
        // appear in mapLatinStroked, and G (5046) matches the value that row 2, mapCyrillicLike
        // and mapCherokee give G.
        return c == 'A' || c == 'a' ? 38377
                : c == 'B' || c == 'b' ? 20035
                : c == 'C' || c == 'c' ? 12053
                : c == 'D' || c == 'd' ? 5610
                : c == 'E' || c == 'e' ? 14378
                : c == 'F' || c == 'f' ? 21315
                : c == 'G' || c == 'g' ? 5046
                : c == 'H' || c == 'h' ? 24318
                : c == 'I' || c == 'i' ? 24037
                : c == 'J' || c == 'j' ? 20031
                : c == 'K' || c == 'k' ? 38271
                : c == 'L' || c == 'l' ? 12740
                : c == 'M' || c == 'm' ? 29226
                : c == 'N' || c == 'n' ? 413
                : c == 'O' || c == 'o' ? 40881
                : c == 'P' || c == 'p' ? 23608
                : c == 'Q' || c == 'q' ? 586
                : c == 'R' || c == 'r' ? 23610
                : c == 'S' || c == 's' ? 19970
                : c == 'T' || c == 't' ? 12562
                : c == 'U' || c == 'u' ? 12585
                : c == 'V' || c == 'v' ? 5167
                : c == 'W' || c == 'w' ? 23665
                : c == 'X' || c == 'x' ? 1202
                : c == 'Y' || c == 'y' ? 12570
                : c == 'Z' || c == 'z' ? 20057
                : c;
    }

    /**
     * Case-insensitive table used by row 10. It is identical to mapSymbols except for six letters,
     * so for most input the two rows look alike.
     */
    public final char mapSymbolsAlt(char c) {
        // The six differing letters are D (5490 instead of 9687), M (5616 instead of 9812), Q
        // (7520 instead of 9773), S (8747 instead of 9442), T (8224 instead of 9730) and Y (9895
        // instead of 9791).
        return c == 'A' || c == 'a' ? 41807
                : c == 'B' || c == 'b' ? 9837
                : c == 'C' || c == 'c' ? 9790
                : c == 'D' || c == 'd' ? 5490
                : c == 'E' || c == 'e' ? 8364
                : c == 'F' || c == 'f' ? 988
                : c == 'G' || c == 'g' ? 10081
                : c == 'H' || c == 'h' ? 9796
                : c == 'I' || c == 'i' ? 9815
                : c == 'J' || c == 'j' ? 9834
                : c == 'K' || c == 'k' ? 1008
                : c == 'L' || c == 'l' ? 8627
                : c == 'M' || c == 'm' ? 5616
                : c == 'N' || c == 'n' ? 9835
                : c == 'O' || c == 'o' ? 8857
                : c == 'P' || c == 'p' ? 961
                : c == 'Q' || c == 'q' ? 7520
                : c == 'R' || c == 'r' ? 9736
                : c == 'S' || c == 's' ? 8747
                : c == 'T' || c == 't' ? 8224
                : c == 'U' || c == 'u' ? 9739
                : c == 'V' || c == 'v' ? 10003
                : c == 'W' || c == 'w' ? 969
                : c == 'X' || c == 'x' ? 8984
                : c == 'Y' || c == 'y' ? 9895
                : c == 'Z' || c == 'z' ? 9761
                : c;
    }

    /**
     * Case-insensitive table used by row 13. 'W' and 'w' both return uppercase 'W', and any char
     * that is not a letter is returned unchanged.
     */
    public final char mapKatakana(char c) {
        // Values run as high as 65462 for M. B, R, S and Z share their codes with mapHanGlyphs, so
        // those four letters render the same in rows 7 and 13.
        return c == 'A' || c == 'a' ? 65425
                : c == 'B' || c == 'b' ? 20035
                : c == 'C' || c == 'c' ? 4355
                : c == 'D' || c == 'd' ? 12426
                : c == 'E' || c == 'e' ? 20039
                : c == 'F' || c == 'f' ? 65399
                : c == 'G' || c == 'g' ? 12512
                : c == 'H' || c == 'h' ? 12435
                : c == 'I' || c == 'i' ? 65417
                : c == 'J' || c == 'j' ? 65420
                : c == 'K' || c == 'k' ? 12474
                : c == 'L' || c == 'l' ? 65434
                : c == 'M' || c == 'm' ? 65462
                : c == 'N' || c == 'n' ? 20992
                : c == 'O' || c == 'o' ? 12398
                : c == 'P' || c == 'p' ? 65393
                : c == 'Q' || c == 'q' ? 12432
                : c == 'R' || c == 'r' ? 23610
                : c == 'S' || c == 's' ? 19970
                : c == 'T' || c == 't' ? 65394
                : c == 'U' || c == 'u' ? 12402
                : c == 'V' || c == 'v' ? 8730
                : c == 'W' || c == 'w' ? 'W'
                : c == 'X' || c == 'x' ? 65426
                : c == 'Y' || c == 'y' ? 65432
                : c == 'Z' || c == 'z' ? 20057
                : c;
    }

    /**
     * Case-insensitive table used by row 18. All 26 letters become codes between 40983 (K) and
     * 42181 (T), and other chars are returned as they are.
     */
    public final char mapYi(char c) {
        // L (42130), P (41571), W (41296) and Z (41076) carry the same values as in mapYiAlt.
        // Changing them here alone makes those letters differ between rows 16 and 18.
        return c == 'A' || c == 'a' ? 41707
                : c == 'B' || c == 'b' ? 41155
                : c == 'C' || c == 'c' ? 41976
                : c == 'D' || c == 'd' ? 41045
                : c == 'E' || c == 'e' ? 41823
                : c == 'F' || c == 'f' ? 41240
                : c == 'G' || c == 'g' ? 41037
                : c == 'H' || c == 'h' ? 42075
                : c == 'I' || c == 'i' ? 41105
                : c == 'J' || c == 'j' ? 41005
                : c == 'K' || c == 'k' ? 40983
                : c == 'L' || c == 'l' ? 42130
                : c == 'M' || c == 'm' ? 41042
                : c == 'N' || c == 'n' ? 41081
                : c == 'O' || c == 'o' ? 41346
                : c == 'P' || c == 'p' ? 41571
                : c == 'Q' || c == 'q' ? 41080
                : c == 'R' || c == 'r' ? 42131
                : c == 'S' || c == 's' ? 41754
                : c == 'T' || c == 't' ? 42181
                : c == 'U' || c == 'u' ? 41991
                : c == 'V' || c == 'v' ? 41949
                : c == 'W' || c == 'w' ? 41296
                : c == 'X' || c == 'x' ? 41427
                : c == 'Y' || c == 'y' ? 42015
                : c == 'Z' || c == 'z' ? 41076
                : c;
    }

    /**
     * Case-insensitive table used by row 8. 'S' and 's' both return uppercase 'S', and every other
     * letter goes to a code between 5176 (K) and 5741 (X).
     */
    public final char mapSyllabicsAlt(char c) {
        // A, B, F, H, L, R and X give the same values as in mapSyllabics, and D (5490) matches
        // mapSymbolsAlt's D.
        return c == 'A' || c == 'a' ? 5609
                : c == 'B' || c == 'b' ? 5623
                : c == 'C' || c == 'c' ? 5218
                : c == 'D' || c == 'd' ? 5490
                : c == 'E' || c == 'e' ? 5695
                : c == 'F' || c == 'f' ? 5556
                : c == 'G' || c == 'g' ? 5660
                : c == 'H' || c == 'h' ? 5500
                : c == 'I' || c == 'i' ? 5360
                : c == 'J' || c == 'j' ? 5274
                : c == 'K' || c == 'k' ? 5176
                : c == 'L' || c == 'l' ? 5290
                : c == 'M' || c == 'm' ? 5691
                : c == 'N' || c == 'n' ? 5641
                : c == 'O' || c == 'o' ? 5325
                : c == 'P' || c == 'p' ? 5493
                : c == 'Q' || c == 'q' ? 5492
                : c == 'R' || c == 'r' ? 5511
                : c == 'S' || c == 's' ? 'S'
                : c == 'T' || c == 't' ? 5558
                : c == 'U' || c == 'u' ? 5208
                : c == 'V' || c == 'v' ? 5178
                : c == 'W' || c == 'w' ? 5690
                : c == 'X' || c == 'x' ? 5741
                : c == 'Y' || c == 'y' ? 5563
                : c == 'Z' || c == 'z' ? 5617
                : c;
    }

    /**
     * Case-insensitive table used by row 6. Lowercase 'a' and 'm' come back as uppercase 'A' and
     * 'M', and all other letters go to codes between 385 (B) and 1340 (L).
     */
    public final char mapLatinStroked(char c) {
        // F (401) and P (420) repeat mapLatinExtended's values for those letters. T (428) and N
        // (413) repeat mapCyrillicLike's, and X (1202) repeats mapHanGlyphs's.
        return c == 'A' || c == 'a' ? 'A'
                : c == 'B' || c == 'b' ? 385
                : c == 'C' || c == 'c' ? 391
                : c == 'D' || c == 'd' ? 394
                : c == 'E' || c == 'e' ? 1028
                : c == 'F' || c == 'f' ? 401
                : c == 'G' || c == 'g' ? 403
                : c == 'H' || c == 'h' ? 1223
                : c == 'I' || c == 'i' ? 406
                : c == 'J' || c == 'j' ? 646
                : c == 'K' || c == 'k' ? 408
                : c == 'L' || c == 'l' ? 1340
                : c == 'M' || c == 'm' ? 'M'
                : c == 'N' || c == 'n' ? 413
                : c == 'O' || c == 'o' ? 416
                : c == 'P' || c == 'p' ? 420
                : c == 'Q' || c == 'q' ? 418
                : c == 'R' || c == 'r' ? 422
                : c == 'S' || c == 's' ? 423
                : c == 'T' || c == 't' ? 428
                : c == 'U' || c == 'u' ? 434
                : c == 'V' || c == 'v' ? 404
                : c == 'W' || c == 'w' ? 412
                : c == 'X' || c == 'x' ? 1202
                : c == 'Y' || c == 'y' ? 435
                : c == 'Z' || c == 'z' ? 548
                : c;
    }

    /**
     * Case-insensitive table used by row 15. Every letter becomes a non-ASCII code between 392 (C)
     * and 1414 (S), and non-letters are returned unchanged.
     */
    public final char mapLatinSmall(char c) {
        // Unlike most tables here, no letter maps to an ASCII letter, so every letter in a row-15
        // preview is replaced.
        return c == 'A' || c == 'a' ? 479
                : c == 'B' || c == 'b' ? 622
                : c == 'C' || c == 'c' ? 392
                : c == 'D' || c == 'd' ? 598
                : c == 'E' || c == 'e' ? 603
                : c == 'F' || c == 'f' ? 644
                : c == 'G' || c == 'g' ? 610
                : c == 'H' || c == 'h' ? 614
                : c == 'I' || c == 'i' ? 616
                : c == 'J' || c == 'j' ? 669
                : c == 'K' || c == 'k' ? 1220
                : c == 'L' || c == 'l' ? 671
                : c == 'M' || c == 'm' ? 653
                : c == 'N' || c == 'n' ? 1404
                : c == 'O' || c == 'o' ? 1413
                : c == 'P' || c == 'p' ? 1412
                : c == 'Q' || c == 'q' ? 1382
                : c == 'R' || c == 'r' ? 640
                : c == 'S' || c == 's' ? 1414
                : c == 'T' || c == 't' ? 566
                : c == 'U' || c == 'u' ? 650
                : c == 'V' || c == 'v' ? 651
                : c == 'W' || c == 'w' ? 1377
                : c == 'X' || c == 'x' ? 1276
                : c == 'Y' || c == 'y' ? 655
                : c == 'Z' || c == 'z' ? 656
                : c;
    }

    /**
     * Case-insensitive table used by row 5. It passes non-letters through, and every letter goes
     * to a code between 195 (A) and 7894 (O).
     */
    public final char mapLatinExtended(char c) {
        // Only E (7864) and O (7894) are above 1100; the other 24 letters stay at or below 1046.
        return c == 'A' || c == 'a' ? 195
                : c == 'B' || c == 'b' ? 946
                : c == 'C' || c == 'c' ? 268
                : c == 'D' || c == 'd' ? 270
                : c == 'E' || c == 'e' ? 7864
                : c == 'F' || c == 'f' ? 401
                : c == 'G' || c == 'g' ? 286
                : c == 'H' || c == 'h' ? 292
                : c == 'I' || c == 'i' ? 302
                : c == 'J' || c == 'j' ? 308
                : c == 'K' || c == 'k' ? 1036
                : c == 'L' || c == 'l' ? 313
                : c == 'M' || c == 'm' ? 1019
                : c == 'N' || c == 'n' ? 327
                : c == 'O' || c == 'o' ? 7894
                : c == 'P' || c == 'p' ? 420
                : c == 'Q' || c == 'q' ? 490
                : c == 'R' || c == 'r' ? 344
                : c == 'S' || c == 's' ? 348
                : c == 'T' || c == 't' ? 356
                : c == 'U' || c == 'u' ? 471
                : c == 'V' || c == 'v' ? 971
                : c == 'W' || c == 'w' ? 372
                : c == 'X' || c == 'x' ? 1046
                : c == 'Y' || c == 'y' ? 1038
                : c == 'Z' || c == 'z' ? 379
                : c;
    }

    /**
     * Case-insensitive table used by row 9, and the per-char form of row 1's inline code. J, Q and
     * V return uppercase ASCII, so 'j' becomes 'J' while 'J' keeps its value.
     */
    public final char mapLatinExtendedB(char c) {
        // Any change to a letter here must also be made in row 1's inline branches, both the
        // uppercase else and the lowercase case, if the two rows are meant to stay identical.
        return c == 'A' || c == 'a' ? 8371
                : c == 'B' || c == 'b' ? 3647
                : c == 'C' || c == 'c' ? 8373
                : c == 'D' || c == 'd' ? 272
                : c == 'E' || c == 'e' ? 582
                : c == 'F' || c == 'f' ? 8355
                : c == 'G' || c == 'g' ? 8370
                : c == 'H' || c == 'h' ? 11367
                : c == 'I' || c == 'i' ? 322
                : c == 'J' || c == 'j' ? 'J'
                : c == 'K' || c == 'k' ? 8365
                : c == 'L' || c == 'l' ? 11360
                : c == 'M' || c == 'm' ? 8357
                : c == 'N' || c == 'n' ? 8358
                : c == 'O' || c == 'o' ? 216
                : c == 'P' || c == 'p' ? 8369
                : c == 'Q' || c == 'q' ? 'Q'
                : c == 'R' || c == 'r' ? 11364
                : c == 'S' || c == 's' ? 8372
                : c == 'T' || c == 't' ? 8366
                : c == 'U' || c == 'u' ? 580
                : c == 'V' || c == 'v' ? 'V'
                : c == 'W' || c == 'w' ? 8361
                : c == 'X' || c == 'x' ? 1278
                : c == 'Y' || c == 'y' ? 590
                : c == 'Z' || c == 'z' ? 11371
                : c;
    }

    /**
     * Case-insensitive table used by row 12. G and U come back as lowercase 'g' and 'u', and
     * non-letters pass through.
     */
    public final char mapMixedScripts(char c) {
        // Several codes repeat other tables. D (5024), W (5043) and Z (5059) match row 2. I
        // (5029), R (5074) and V (5065) match both row 2 and mapCherokee, and S (5077) and Y
        // (5033) match mapCherokee.
        return c == 'A' || c == 'a' ? 5489
                : c == 'B' || c == 'b' ? 4330
                : c == 'C' || c == 'c' ? 42141
                : c == 'D' || c == 'd' ? 5024
                : c == 'E' || c == 'e' ? 41093
                : c == 'F' || c == 'f' ? 41648
                : c == 'G' || c == 'g' ? 'g'
                : c == 'H' || c == 'h' ? 9797
                : c == 'I' || c == 'i' ? 5029
                : c == 'J' || c == 'j' ? 1011
                : c == 'K' || c == 'k' ? 1050
                : c == 'L' || c == 'l' ? 1388
                : c == 'M' || c == 'm' ? 4317
                : c == 'N' || c == 'n' ? 3616
                : c == 'O' || c == 'o' ? 1342
                : c == 'P' || c == 'p' ? 5045
                : c == 'Q' || c == 'q' ? 1379
                : c == 'R' || c == 'r' ? 5074
                : c == 'S' || c == 's' ? 5077
                : c == 'T' || c == 't' ? 1006
                : c == 'U' || c == 'u' ? 'u'
                : c == 'V' || c == 'v' ? 5065
                : c == 'W' || c == 'w' ? 5043
                : c == 'X' || c == 'x' ? 41660
                : c == 'Y' || c == 'y' ? 5033
                : c == 'Z' || c == 'z' ? 5059
                : c;
    }

    /**
     * Case-insensitive table used by row 11. 'K' and 'k' both return lowercase 'k', and any
     * non-letter is returned unchanged.
     */
    public final char mapCyrillicLike(char c) {
        // J maps to 65322, the highest code in this table. A, B, C, H, P, R and U share their
        // values with mapSyllabics, and N (413) and T (428) share theirs with mapLatinStroked.
        return c == 'A' || c == 'a' ? 5609
                : c == 'B' || c == 'b' ? 5623
                : c == 'C' || c == 'c' ? 5205
                : c == 'D' || c == 'd' ? 8577
                : c == 'E' || c == 'e' ? 5486
                : c == 'F' || c == 'f' ? 1330
                : c == 'G' || c == 'g' ? 5046
                : c == 'H' || c == 'h' ? 5500
                : c == 'I' || c == 'i' ? 5358
                : c == 'J' || c == 'j' ? 65322
                : c == 'K' || c == 'k' ? 'k'
                : c == 'L' || c == 'l' ? 12375
                : c == 'M' || c == 'm' ? 11416
                : c == 'N' || c == 'n' ? 413
                : c == 'O' || c == 'o' ? 12295
                : c == 'P' || c == 'p' ? 5229
                : c == 'Q' || c == 'q' ? 4275
                : c == 'R' || c == 'r' ? 5511
                : c == 'S' || c == 's' ? 10182
                : c == 'T' || c == 't' ? 428
                : c == 'U' || c == 'u' ? 5196
                : c == 'V' || c == 'v' ? 8910
                : c == 'W' || c == 'w' ? 5729
                : c == 'X' || c == 'x' ? 11436
                : c == 'Y' || c == 'y' ? 4292
                : c == 'Z' || c == 'z' ? 11404
                : c;
    }

    /**
     * Case-insensitive table used by row 19. All 26 letters map to codes between 4864 (X) and 5104
     * (B), and other chars are returned as they are.
     */
    public final char mapCherokee(char c) {
        // G (5046), I (5029), R (5074), V (5065) and several others repeat values used by row 2 or
        // mapMixedScripts, so a word can render partly alike across rows 2, 12 and 19.
        return c == 'A' || c == 'a' ? 5079
                : c == 'B' || c == 'b' ? 5104
                : c == 'C' || c == 'c' ? 4936
                : c == 'D' || c == 'd' ? 5044
                : c == 'E' || c == 'e' ? 5067
                : c == 'F' || c == 'f' ? 5030
                : c == 'G' || c == 'g' ? 5046
                : c == 'H' || c == 'h' ? 5058
                : c == 'I' || c == 'i' ? 5029
                : c == 'J' || c == 'j' ? 5088
                : c == 'K' || c == 'k' ? 5094
                : c == 'L' || c == 'l' ? 5085
                : c == 'M' || c == 'm' ? 5047
                : c == 'N' || c == 'n' ? 5057
                : c == 'O' || c == 'o' ? 5031
                : c == 'P' || c == 'p' ? 5038
                : c == 'Q' || c == 'q' ? 5028
                : c == 'R' || c == 'r' ? 5074
                : c == 'S' || c == 's' ? 5077
                : c == 'T' || c == 't' ? 5078
                : c == 'U' || c == 'u' ? 5100
                : c == 'V' || c == 'v' ? 5065
                : c == 'W' || c == 'w' ? 5063
                : c == 'X' || c == 'x' ? 4864
                : c == 'Y' || c == 'y' ? 5033
                : c == 'Z' || c == 'z' ? 4954
                : c;
    }

    /**
     * Case-insensitive table used by row 14. E, G, I, K, O, T and Y return their uppercase ASCII
     * letter, so those seven letters show only their case changed.
     */
    public final char mapSyllabics(char c) {
        // The remaining nineteen letters go to codes between 5167 (V) and 5741 (X). Many of them
        // are shared with mapSyllabicsAlt and mapCyrillicLike.
        return c == 'A' || c == 'a' ? 5609
                : c == 'B' || c == 'b' ? 5623
                : c == 'C' || c == 'c' ? 5205
                : c == 'D' || c == 'd' ? 5610
                : c == 'E' || c == 'e' ? 'E'
                : c == 'F' || c == 'f' ? 5556
                : c == 'G' || c == 'g' ? 'G'
                : c == 'H' || c == 'h' ? 5500
                : c == 'I' || c == 'i' ? 'I'
                : c == 'J' || c == 'j' ? 5261
                : c == 'K' || c == 'k' ? 'K'
                : c == 'L' || c == 'l' ? 5290
                : c == 'M' || c == 'm' ? 5616
                : c == 'N' || c == 'n' ? 5198
                : c == 'O' || c == 'o' ? 'O'
                : c == 'P' || c == 'p' ? 5229
                : c == 'Q' || c == 'q' ? 5227
                : c == 'R' || c == 'r' ? 5511
                : c == 'S' || c == 's' ? 5397
                : c == 'T' || c == 't' ? 'T'
                : c == 'U' || c == 'u' ? 5196
                : c == 'V' || c == 'v' ? 5167
                : c == 'W' || c == 'w' ? 5615
                : c == 'X' || c == 'x' ? 5741
                : c == 'Y' || c == 'y' ? 'Y'
                : c == 'Z' || c == 'z' ? 5652
                : c;
    }

    /**
     * Case-insensitive table used by row 16. Every letter becomes a code between 40984 (K) and
     * 42180 (T), and non-letters are returned unchanged.
     */
    public final char mapYiAlt(char c) {
        // F (41648) is the same value mapMixedScripts gives F. L, P, W and Z repeat mapYi's codes,
        // and the other letters differ from mapYi.
        return c == 'A' || c == 'a' ? 41708
                : c == 'B' || c == 'b' ? 41203
                : c == 'C' || c == 'c' ? 41556
                : c == 'D' || c == 'd' ? 42159
                : c == 'E' || c == 'e' ? 41922
                : c == 'F' || c == 'f' ? 41648
                : c == 'G' || c == 'g' ? 41804
                : c == 'H' || c == 'h' ? 41053
                : c == 'I' || c == 'i' ? 42128
                : c == 'J' || c == 'j' ? 42171
                : c == 'K' || c == 'k' ? 40984
                : c == 'L' || c == 'l' ? 42130
                : c == 'M' || c == 'm' ? 41141
                : c == 'N' || c == 'n' ? 41674
                : c == 'O' || c == 'o' ? 41266
                : c == 'P' || c == 'p' ? 41571
                : c == 'Q' || c == 'q' ? 41392
                : c == 'R' || c == 'r' ? 41706
                : c == 'S' || c == 's' ? 41433
                : c == 'T' || c == 't' ? 42180
                : c == 'U' || c == 'u' ? 42148
                : c == 'V' || c == 'v' ? 42150
                : c == 'W' || c == 'w' ? 41296
                : c == 'X' || c == 'x' ? 41575
                : c == 'Y' || c == 'y' ? 41766
                : c == 'Z' || c == 'z' ? 41076
                : c;
    }
}
