/*
 * Stores quotes as ten public String arrays, one per theme, on each QuoteBank instance. Every
 * entry begins with a single space, so a caller that shows them as they are will show that leading
 * gap unless it trims it. The arrays differ in length, from 11 to 15 entries, so an index valid
 * for one array can run past the end of another and throw ArrayIndexOutOfBoundsException. Several
 * quotes appear in more than one array, and editing one copy leaves the others unchanged.
 */
package app.media;

/**
 * The fields are neither static nor final, so each new QuoteBank allocates all ten arrays again,
 * and any holder of an instance can reassign an array or overwrite its entries in place.
 */
public class QuoteBank {
    /**
     * Twelve truth-themed entries, indices 0 to 11. Index 1 also appears in QC_Relationships and
     * QC_Wisdom, and index 11 also appears in QC_Death. Index 4 has a double space after its first
     * sentence, and index 2 uses a typographic apostrophe rather than an ASCII one.
     */
    public String[] QC_Truth = {
            " If you tell the truth, you don't have to remember anything.",
            " When someone loves you, the way they talk about you is different. You feel safe and comfortable.",
            " The reason I talk to myself is because I’m the only one whose answers I accept.",
            " The truth is rarely pure and never simple.",
            " The truth.  Dumbledore sighed. It is a beautiful and terrible thing, and should therefore be treated with great caution.",
            " A lie can travel half way around the world while the truth is putting on its shoes.",
            " Never tell the truth to people who are not worthy of it.",
            " Perhaps one did not want to be loved so much as to be understood.",
            " I am not pretty. I am not beautiful. I am as radiant as the sun.",
            " Facts do not cease to exist because they are ignored.",
            " In a time of deceit telling the truth is a revolutionary act.",
            " A thing is not necessarily true because a man dies for it."
    };

    /**
     * Fourteen entries, indices 0 to 13, tied with QC_Wisdom as the longest after QC_Love. Index 5
     * repeats QC_Truth index 11 word for word. Index 6 starts in lowercase, and index 9 joins its
     * sentences with no space after the periods.
     */
    public String[] QC_Death = {
            " To the well-organized mind, death is but the next great adventure.",
            " I'm the one that's got to die when it's time for me to die, so let me live my life the way I want to.",
            " The fear of death follows from the fear of life. A man who lives fully is prepared to die at any time.",
            " It is said that your life flashes before your eyes just before you die. That is true, it's called Life.",
            " Death ends a life, not a relationship.",
            " A thing is not necessarily true because a man dies for it.",
            " don't want to die without any scars.",
            " Unbeing dead isn't being alive.",
            " It kills me sometimes, how people die.",
            " Life is for the living.Death is for the dead.Let life be like music.And death a note unsaid.",
            " You'll stay with me?' Until the very end,' said James.",
            " I go to seek a Great Perhaps.",
            " Don't feel bad, I'm usually about to die.",
            " Even death has a heart."
    };

    /**
     * Fifteen entries, indices 0 to 14, the largest array here, so it is the only one where index
     * 14 is valid. None of its quotes repeats one from another array. Index 1 starts in lowercase,
     * and index 2 uses a typographic apostrophe.
     */
    public String[] QC_Love = {
            " I love you as certain dark things are loved, secretly, between the shadow and the soul.",
            " your hand touching mine. this is how galaxies collide.",
            " Your memory feels like home to me. So whenever my mind wanders, it always finds it’s way back to you.",
            " My heart made it's choice, and it chose you.",
            " I wish I knew how to quit you.",
            " You are damaged and broken and unhinged. But so are shooting stars and comets.",
            " I love my parents' murderer; I suppose I could love anyone.",
            " To fall in love with someone's thoughts - the most intimate, splendid romance.",
            " Get up, Shahrzad al-Khayzuran. You kneel before no one. Least of all me.",
            " In this story I am the poet You're the poetry.",
            " She's an old soul with young eyes, a vintage heart, and a beautiful mind.",
            " Tell me every terrible thing you ever did, and let me love you anyway.",
            " I would court you, with all the grace and courtesy that you deserve.",
            " I'm done. I don't need anything more out of life. I have you, and that's enough.",
            " Love is the most beautiful of dreams and the worst of nightmares."
    };

    /**
     * Thirteen entries, indices 0 to 12. Indices 1, 2 and 3 reappear in QC_Wisdom at 5, 8 and 11,
     * so a quote taken from either array may match one from the other. Index 4 uses a typographic
     * apostrophe, and index 2 runs its lines together with commas and no following spaces.
     */
    public String[] QC_Knowledge = {
            " A friend is someone who knows all about you and still loves you.",
            " The only true wisdom is in knowing you know nothing.",
            " Hold fast to dreams,For if dreams die Life is a broken-winged bird,That cannot fly.",
            " Any fool can know. The point is to understand.",
            " I was gratified to be able to answer promptly, and I did. I said I didn’t know.",
            " The man of knowledge must be able not only to love his enemies but also to hate his friends.",
            " I cannot teach anybody anything. I can only make them think",
            " Great minds are always feared by lesser minds.",
            " Confidence is ignorance. If you're feeling cocky, it's because there's something you don't know.",
            " The greatest enemy of knowledge is not ignorance, it is the illusion of knowledge.",
            " Knowing too much of your future is never a good thing.",
            " All knowledge hurts.",
            " Last night I lost the world, and gained the universe."
    };

    /**
     * Twelve entries, indices 0 to 11. Index 4 is the same string as QC_Life index 2. These lines
     * are indented less than those of the other arrays, which changes only the source layout, not
     * the strings.
     */
    public String[] QC_Success = {
         " Success is not final, failure is not fatal: it is the courage to continue that counts.",
         " Try not to become a man of success. Rather become a man of value.",
         " If at first you don't succeed, try, try again. Then quit. No use being a damn fool about it.",
         " It is better to fail in originality than to succeed in imitation.",
         " Success is not how high you have climbed, but how you make a positive difference to the world.",
         " Failure is the condiment that gives success its flavor.",
         " Have no fear of perfection - you'll never reach it.",
         " The worst part of success is trying to find someone who is happy for you.",
         " Don't spend time beating on a wall, hoping to transform it into a door.",
         " Success is stumbling from failure to failure with no loss of enthusiasm.",
         " Cry. Forgive. Learn. Move on. Let your tears water the seeds of your future happiness.",
         " The way to get started is to quit talking and begin doing."
    };

    /**
     * Eleven entries, indices 0 to 10, tied with QC_Relationships and QC_Life as the shortest
     * arrays. None of its quotes repeats one from another array, and all its apostrophes are plain
     * ASCII ones.
     */
    public String[] QC_Inspirational = {
            " Be yourself; everyone else is already taken.",
            " Be the change that you wish to see in the world.",
            " Live as if you were to die tomorrow. Learn as if you were to live forever.",
            " We accept the love we think we deserve.",
            " Without music, life would be a mistake.",
            " We are all in the gutter, but some of us are looking at the stars.",
            " Yesterday is history, tomorrow is a mystery, today is a gift of God which is why, we call it the present.",
            " I have not failed. I've just found 10,000 ways that won't work.",
            " Everything you can imagine is real.",
            " You can never get a cup of tea large enough or a book long enough to suit me.",
            " Life isn't about finding yourself. Life is about creating yourself."
    };

    /**
     * Twelve entries, indices 0 to 11. Index 4 reappears as QC_Wisdom index 7. Indices 6 and 10
     * use typographic apostrophes and index 8 contains em dashes, so these three hold characters
     * outside ASCII.
     */
    public String[] QC_Happiness = {
            " Love is that condition in which the happiness of another person is essential to your own.",
            " Folks are usually about as happy as they make their minds up to be.",
            " Time you enjoy wasting is not wasted time.",
            " Happiness is not something ready made. It comes from your own actions.",
            " Count your age by friends, not years. Count your life by smiles, not tears.",
            " If more of us valued food and cheer and song above hoarded gold, it would be a merrier world.",
            " Take responsibility of your own happiness, never put it in other people’s hands.",
            " Happiness is a warm puppy.",
            " The most important thing is to enjoy your life—to be happy—it's all that matters.",
            " You cannot protect yourself from sadness without protecting yourself from happiness.",
            " Don’t waste your time in anger, regrets, worries, and grudges. Life is too short to be unhappy.",
            " Happiness is having a large, loving, caring, close-knit family in another city."
    };

    /**
     * Eleven entries, indices 0 to 10. Index 0 is the same string as QC_Truth index 1 and
     * QC_Wisdom index 3, so changing that quote means changing it in all three places to keep them
     * matching.
     */
    public String[] QC_Relationships = {
            " When someone loves you, the way they talk about you is different. You feel safe and comfortable.",
            " Indifference and neglect often do much more damage than outright dislike.",
            " For the two of us, home isn't a place. It is a person. And we are finally home.",
            " Man may have discovered fire, but women discovered how to play with it.",
            " When you stop expecting people to be perfect, you can like them for who they are.",
            " I know I am but summer to your heart, and not the full four seasons of the year.",
            " There is greatness in doing something you hate for the sake of someone you love.",
            " Maybe our girlfriends are our soulmates and guys are just people to have fun with.",
            " I know enough to know that no woman should ever marry a man who hated his mother.",
            " For there to be betrayal, there would have to have been trust first.",
            " Cheating and lying aren't struggles, they're reasons to break up."
    };

    /**
     * Eleven entries, indices 0 to 10. Index 2 is shared with QC_Success index 4. Index 6 writes
     * its ellipsis as three separate periods rather than a single character.
     */
    public String[] QC_Life = {
            " Make improvements, not excuses. Seek respect, not attention.",
            " Start each day with a positive thought and a grateful heart.",
            " Success is not how high you have climbed, but how you make a positive difference to the world.",
            " The past is a place of reference, not a place of residence; the past is a place of learning, not a place of living.",
            " You cannot control the behavior of others, but you can always choose how you respond to it.",
            " No matter how much suffering you went through, you never wanted to let go of those memories.",
            " Though nobody can go back and make a new beginning... Anyone can start over and make a new ending.",
            " Never lose hope. Storms make people stronger and never last forever.",
            " Do not fear failure but rather fear not trying.",
            " Only the dead have seen the end of war.",
            " If there's a single lesson that life teaches us, it's that wishing doesn't make it so."
    };

    /**
     * Fourteen entries, indices 0 to 13, of which five are copies: index 3 matches QC_Truth 1 and
     * QC_Relationships 0, indices 5, 8 and 11 match QC_Knowledge 1, 2 and 3, and index 7 matches
     * QC_Happiness 4. Only the other nine are unique to this array.
     */
    public String[] QC_Wisdom = {
            " The fool doth think he is wise, but the wise man knows himself to be a fool.",
            " It is better to remain silent at the risk of being thought a fool, than to talk and remove all doubt of it.",
            " Whenever you find yourself on the side of the majority, it is time to reform (or pause and reflect).",
            " When someone loves you, the way they talk about you is different. You feel safe and comfortable.",
            " Knowing yourself is the beginning of all wisdom.",
            " The only true wisdom is in knowing you know nothing.",
            " The saddest aspect of life right now is that science gathers knowledge faster than society gathers wisdom.",
            " Count your age by friends, not years. Count your life by smiles, not tears.",
            " Hold fast to dreams,For if dreams die Life is a broken-winged bird,That cannot fly.",
            " May you live every day of your life.",
            " It is the mark of an educated mind to be able to entertain a thought without accepting it.",
            " Any fool can know. The point is to understand.",
            " Never laugh at live dragons.",
            " The unexamined life is not worth living."
    };


}
