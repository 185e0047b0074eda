package escpos.printer;

/**
 * Defines the JavaPOS escape sequences used when printing.
 */
public final class PrinterCommands {
    /* Defines the "escape characters" to prefix the "set of commands" */
    public static String ESCAPE_CHARACTERS = new String(new byte[]{0x1B, 0x7C});

    /**
     * Returns the escape sequence for the given command id.
     *
     * @param id the command id
     * @return the commands, or an empty string for an unknown id.
     */
    public static String getCommand(int id) {
        // An id with no matching case leaves this empty and raises no exception, so appending the
        // result for an unknown id adds nothing.
        String commands = "";
        // Every command is built from ESCAPE_CHARACTERS at call time. That field is not final, so
        // reassigning it changes every later result.
        switch (id) {
            case 0:
                commands = ESCAPE_CHARACTERS + "N"; // Normal (reset attributes)
                break;

            case 1:
                commands = ESCAPE_CHARACTERS + "aM";
                break;

            case 2:
                commands = ESCAPE_CHARACTERS + "bM";
                break;

            case 3:
                commands = ESCAPE_CHARACTERS + "cM";
                break;

            case 4:
                commands = ESCAPE_CHARACTERS + "lA"; // Left-justify print line(s)
                break;

            case 5:
                commands = ESCAPE_CHARACTERS + "cA"; // Centre-justify print line(s)
                break;

            case 6:
                commands = ESCAPE_CHARACTERS + "rA"; // Right-justify print line(s)
                break;

            case 7:
                commands = ESCAPE_CHARACTERS + "bC"; // Turn on bold
                break;

            case 8:
                commands = ESCAPE_CHARACTERS + "!bC"; // Turn off bold
                break;

            case 9:
                commands = ESCAPE_CHARACTERS + "uC"; // Turn on underline
                break;

            case 10:
                commands = ESCAPE_CHARACTERS + "!uC"; // Turn off underline
                break;

            case 11:
                commands = ESCAPE_CHARACTERS + "rvC"; // Turn on reverse video printing
                break;

            case 12:
                commands = ESCAPE_CHARACTERS + "!rvC"; // Turn off reverse video printing
                break;

            // Ids 13 to 16 use size digit id - 12, so id 16 gives the prefix followed by "4C".
            case 13:
                commands = ESCAPE_CHARACTERS + "1C"; // Single high and wide
                break;

            case 14:
                commands = ESCAPE_CHARACTERS + "2C"; // Double wide
                break;

            case 15:
                commands = ESCAPE_CHARACTERS + "3C"; // Double high
                break;

            case 16:
                commands = ESCAPE_CHARACTERS + "4C"; // Double high and wide
                break;

            // Ids 17 to 24 map to horizontal size id - 16. For example, id 19 yields the prefix
            // followed by "3hC".
            case 17:
                commands = ESCAPE_CHARACTERS + "1hC"; // Set horizontal size 1
                break;

            case 18:
                commands = ESCAPE_CHARACTERS + "2hC"; // Set horizontal size 2
                break;

            case 19:
                commands = ESCAPE_CHARACTERS + "3hC"; // Set horizontal size 3
                break;

            case 20:
                commands = ESCAPE_CHARACTERS + "4hC"; // Set horizontal size 4
                break;

            case 21:
                commands = ESCAPE_CHARACTERS + "5hC"; // Set horizontal size 5
                break;

            case 22:
                commands = ESCAPE_CHARACTERS + "6hC"; // Set horizontal size 6
                break;

            case 23:
                commands = ESCAPE_CHARACTERS + "7hC"; // Set horizontal size 7
                break;

            case 24:
                commands = ESCAPE_CHARACTERS + "8hC"; // Set horizontal size 8
                break;

            // Ids 25 to 32 map to vertical size id - 24, so id 27 yields "3vC".
            case 25:
                commands = ESCAPE_CHARACTERS + "1vC"; // Set vertical size 1
                break;

            case 26:
                commands = ESCAPE_CHARACTERS + "2vC"; // Set vertical size 2
                break;

            case 27:
                commands = ESCAPE_CHARACTERS + "3vC"; // Set vertical size 3
                break;

            case 28:
                commands = ESCAPE_CHARACTERS + "4vC"; // Set vertical size 4
                break;

            case 29:
                commands = ESCAPE_CHARACTERS + "5vC"; // Set vertical size 5
                break;

            case 30:
                commands = ESCAPE_CHARACTERS + "6vC"; // Set vertical size 6
                break;

            case 31:
                commands = ESCAPE_CHARACTERS + "7vC"; // Set vertical size 7
                break;

            case 32:
                commands = ESCAPE_CHARACTERS + "8vC"; // Set vertical size 8
                break;

            case 33:
                commands = ESCAPE_CHARACTERS + "dM";
                break;

            // This id sits apart from the contiguous range 0 to 33. Ids 34 to 1000 and negative
            // ids fall through to the empty result.
            case 1001:
                commands = ESCAPE_CHARACTERS + "90fP"; // Feed and cut paper
                break;

        } // Closes "switch"
        return commands;
    }
}
