/*
 * Immutable bot connection states, each holding an optional bot and chat id. The three subclasses
 * are tags that all end in one base constructor, which nulls fields whose bit is set in a mask.
 * BotIdle alone adds a message and reads its own mask layout.
 */
package app.playback.events;

import com.valnodex.data.remote.responses.TelegramBot;

public abstract class BotState {
    public final TelegramBot bot;
    public final Integer chatId;

    // Each bit of defaultsMask marks a parameter that falls back to null.
    public BotState(TelegramBot bot, Integer chatId, int defaultsMask) {
        // Only bits 1 (bot) and 4 (chatId) are read, and bit 2 has no effect here. For example,
        // mask 4 keeps bot and nulls chatId, and mask 5 nulls both.
        TelegramBot botValue = (defaultsMask & 1) != 0 ? null : bot;
        Integer chatIdValue = (defaultsMask & 4) != 0 ? null : chatId;
        this.bot = botValue;
        this.chatId = chatIdValue;
    }

    public static final class BotDisconnected extends BotState {
        public BotDisconnected(TelegramBot bot, Integer chatId, int defaultsMask) {
            super(bot, chatId, defaultsMask);
        }
    }

    public static final class BotConnected extends BotState {
        public BotConnected(TelegramBot bot, Integer chatId, int defaultsMask) {
            super(bot, chatId, defaultsMask);
        }
    }

    public static final class BotIdle extends BotState {
        /**
         * Only BotIdle carries a message. The other states hold just bot and chatId.
         */
        public final String message;

        /**
         * The bot of a BotIdle is always null because it passes null and mask 1 up. Its message is
         * stored as given, with no mask bit to clear it.
         */
        public BotIdle(int defaultsMask, Integer chatId, String message) {
            // Here bit 2 clears chatId; the fixed mask 1 then nulls bot.
            super(null, (defaultsMask & 2) != 0 ? null : chatId, 1);
            this.message = message;
        }
    }
}
