/*
 * Decides when to show an in-app prompt and which one, using launch data kept in the AppResources
 * preferences. recordLaunch counts launches per calendar day. On the second launch of a day,
 * startLoop (or show, resetLoop, popLoop) maps the days since the first launch to a Loop.
 * showSuggestion then bumps the count so no second prompt appears that day, filters the shared
 * list by loop and canSuggest, and runs the one picked in rotation by pickSuggestion. Dates are
 * compared as local calendar days in the system time zone, with currDate standing for now.
 */
package siva.app.music7pro.controls.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AppResources;
import unnamed.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListSorter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
public final class SuggestionManager {
    /**
     * Single shared instance; the class keeps no instance fields, only static ones.
     */
    public static final SuggestionManager INSTANCE = new SuggestionManager();

    public static SuggestionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The time treated as now. It is set once at class load, so a process running past midnight
     * keeps the earlier day unless setCurrDate is called.
     */
    public static Date currDate;

    /**
     * Starts empty and this class only reads it; the same list is returned by getSuggestions.
     */
    public static final List<Suggestion> suggestions;

    // Counts the launches of the current day; the count restarts when the day changes
    public final void recordLaunch() {
        Logger.trace();
        // A zero first-launch time means none was stored yet, so the current time becomes the
        // first launch.
        if (AppResources.getPrefs().getFirstLaunchTime() == 0L)
            AppResources.getPrefs().setFirstLaunchTime(currDate.getTime());
        long lastLaunch = AppResources.getPrefs().getLastLaunchTime();
        // Example: last launch yesterday with count 3 gives count 1; last launch earlier today
        // with count 1 gives 2. With no stored last launch the count simply grows by one.
        if (lastLaunch != 0L) {
            Date date = new Date(lastLaunch);
            Date date2 = currDate;
            Intrinsics.checkNotNullExpressionValue(date2, "currDate");
            if (!INSTANCE.isSameDay(date, date2)) {
                AppResources.getPrefs().setLaunchCount(1);
            } else
                AppResources.getPrefs().setLaunchCount(AppResources.getPrefs().getLaunchCount() + 1);
        } else
            AppResources.getPrefs().setLaunchCount(AppResources.getPrefs().getLaunchCount() + 1);
        AppResources.getPrefs().setLastLaunchTime(currDate.getTime());
        // A day change already set the count to 1 above, so this reset only fires when no last
        // launch was stored (lastLaunch 0 compares as the epoch day) and the count passed 2.
        if (AppResources.getPrefs().getLaunchCount() > 2) {
            Date owner = new Date(lastLaunch);
            Date otherDate = currDate;
            Intrinsics.checkNotNullExpressionValue(otherDate, "currDate");
            if (!INSTANCE.isSameDay(owner, otherDate))
                AppResources.getPrefs().setLaunchCount(0);
        }
    }

    public final boolean shouldShowSuggestion() {
        // Only the second launch of a day qualifies; showSuggestion raises the count to 3, so
        // later launches that day return false.
        if (AppResources.getPrefs().getLaunchCount() != 2)
            return false;
        Date date = new Date(AppResources.getPrefs().getFirstLaunchTime());
        Date date2 = currDate;
        Intrinsics.checkNotNullExpressionValue(date2, "currDate");
        // The loop follows from the number of days since the first launch
        long days = INSTANCE.daysBetween(date, date2);
        Loop loop;
        // Checks run from the longest period down, so a day divisible by several takes the first
        // match. Day 0 gives ONCE, 28 gives ONCE_A_MONTH, 14 gives ONCE_A_WEEK (14 % 28 is 14), 4
        // gives ONCE_A_DAY, and odd days such as 3 give ONCE.
        if (days == 0L)
            loop = Loop.ONCE;
        else if (days % 28 == 0L)
            loop = Loop.ONCE_A_MONTH;
        else if (days % 7 == 0L)
            loop = Loop.ONCE_A_WEEK;
        else if (days % 2 == 0L) {
            loop = Loop.ONCE_A_DAY;
        } else
            loop = Loop.ONCE;
        List<Suggestion> onceSuggestions = new ArrayList<>();
        // canSuggest is evaluated for every suggestion in all four lists, not only for the chosen
        // loop's.
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE && (it.getCanSuggest().invoke())) {
                bl = true;
            } else
                bl = false;
            if (bl)
                onceSuggestions.add(it);
        }
        List<Suggestion> dailySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_DAY && (it.getCanSuggest().invoke())) {
                bl = true;
            } else
                bl = false;
            if (bl)
                dailySuggestions.add(it);
        }
        List<Suggestion> weeklySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_WEEK && (it.getCanSuggest().invoke())) {
                bl = true;
            } else bl = false;
            if (bl)
                weeklySuggestions.add(it);
        }
        List<Suggestion> monthlySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_MONTH && (it.getCanSuggest().invoke())) {
                bl = true;
            } else bl = false;
            if (bl)
                monthlySuggestions.add(it);
        }
        // True only when the list matching the chosen loop has at least one suggestion whose
        // canSuggest returned true.
        return loop == Loop.ONCE_A_MONTH && !monthlySuggestions.isEmpty() ? true : (loop == Loop.ONCE_A_WEEK && !weeklySuggestions.isEmpty() ? true : (loop == Loop.ONCE_A_DAY && !dailySuggestions.isEmpty() ? true :
                (loop == Loop.ONCE && !onceSuggestions.isEmpty() ? true : false)));
    }

    public final void startLoop() {
        Logger.log(AppResources.getPrefs().getLaunchCount());
        // Same launch-count gate as shouldShowSuggestion; on any other count nothing happens.
        if (AppResources.getPrefs().getLaunchCount() == 2) {
            Date firstLaunch = new Date(AppResources.getPrefs().getFirstLaunchTime());
            Date date2 = currDate;
            Intrinsics.checkNotNullExpressionValue(date2, "currDate");
            long days = INSTANCE.daysBetween(firstLaunch, date2);
            // Same day-to-loop mapping as in shouldShowSuggestion, so the check and the display
            // agree on the loop.
            Loop loop = days == 0L ? Loop.ONCE : (days % 28 == 0L ? Loop.ONCE_A_MONTH : (days % 7 == 0L ? Loop.ONCE_A_WEEK : (days % 2 == 0L ? Loop.ONCE_A_DAY : Loop.ONCE)));
            INSTANCE.showSuggestion(loop);
        }
    }

    /** Whether a prompt is due for the launch count and the days since the first launch (the test screen's check). */
    public static boolean showSuggestion() {
        return INSTANCE.shouldShowSuggestion();
    }

    /** Shows the prompt that is due (the test screen's button). */
    public static void popLoop() {
        INSTANCE.startLoop();
    }

    /** Shows the prompt due today, if any (the loop of [startLoop]). */
    public final void show() {
        startLoop();
    }

    /**
     * Used by daysBetween; converts the instant to a date in the system default zone.
     */
    public final LocalDate toLocalDate2(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static long daysBetween(Date before, Date after) {
        Intrinsics.checkNotNullParameter(before, "before");
        Intrinsics.checkNotNullParameter(after, "after");
        // Counts calendar days, not 24-hour spans: 23:00 one day to 01:00 the next gives 1. The
        // result is negative when after is earlier than before.
        return ChronoUnit.DAYS.between(INSTANCE.toLocalDate2(before), INSTANCE.toLocalDate2(after));
    }

    // Picks the suggestion after the one shown last time for this loop
    public final Suggestion pickSuggestion(List<Suggestion> suggestions, Loop loop) {
        Suggestion suggestion;
        // A single candidate is returned without reading the stored position.
        if (suggestions.size() == 1) {
            suggestion = ListSorter.first(suggestions);
            return suggestion;
        }
        int selected;
        // Each loop keeps its own last-shown position, so rotation in one loop does not disturb
        // the others.
        switch (loop) {
            case ONCE:
                selected = AppResources.getPrefs().getOnceSuggestionPos();
                break;
            case ONCE_A_DAY:
                selected = AppResources.getPrefs().getDailySuggestionPos();
                break;
            case ONCE_A_WEEK:
                selected = AppResources.getPrefs().getWeeklySuggestionPos();
                break;
            case ONCE_A_MONTH:
                selected = AppResources.getPrefs().getMonthlySuggestionPos();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Iterator<Suggestion> it = suggestions.iterator();

        int index = 0;
        // Finds the list index of the suggestion whose position equals the stored one, or -1 when
        // none matches.
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (it.next().getPosition() == selected)
                break;
            index++;
        }

        if (index != -1) {
            // Example with positions 1, 4, 7: stored 4 gives index 1 and returns position 7.
            // Stored 7 gives index 2; nothing follows, so the loop below wraps to position 1.
            suggestion = ListSorter.getOrNull(suggestions, index + 1);
            if (suggestion != null)
                return suggestion;
            for (Suggestion other : suggestions) {
                if (other.getPosition() != selected)
                    return other;
            }
            return null;
        } else {
            // With no match, for example a stored 0 when nothing was shown yet, the first
            // suggestion with another position is taken. Null comes back only when every entry has
            // the stored position or the list is empty.
            for (Suggestion other : suggestions) {
                if (other.getPosition() != selected)
                    return other;
            }
            return null;
        }
    }

    public final List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public final void resetLoop() {
        startLoop();
    }

    public final boolean isSameDay(Date date1, Date date2) {
        Intrinsics.checkNotNullParameter(date1, "date1");
        Intrinsics.checkNotNullParameter(date2, "date2");
        // Both dates become local dates in the system default zone, so any two times on the same
        // calendar day compare equal.
        return date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().isEqual(date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /**
     * Replaces the static now used by every later date calculation in this class.
     */
    public final void setCurrDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        currDate = date;
    }

    public final void showSuggestion(Loop loop) {
        // Raising the count before showing moves it from 2 to 3, which closes the day's window
        // checked by shouldShowSuggestion and startLoop.
        AppResources.getPrefs().setLaunchCount(AppResources.getPrefs().getLaunchCount() + 1);
        List<Suggestion> onceSuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE && (it.getCanSuggest().invoke()))
                bl = true;
            else
                bl = false;

            if (bl)
                onceSuggestions.add(it);
        }

        List<Suggestion> dailySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_DAY) {
                bl = it.getCanSuggest().invoke();
            }

            if (bl)
                dailySuggestions.add(it);
        }

        List<Suggestion> weeklySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_WEEK && (it.getCanSuggest().invoke()))
                bl = true;
            else
                bl = false;

            if (bl)
                weeklySuggestions.add(it);
        }

        List<Suggestion> monthlySuggestions = new ArrayList<>();
        for (Suggestion it : suggestions) {
            boolean bl = false;
            if (it.getLoop() == Loop.ONCE_A_MONTH) {
                bl = it.getCanSuggest().invoke();
            }

            if (bl)
                monthlySuggestions.add(it);
        }

        // Only the list for the requested loop is used; a loop with no eligible suggestion shows
        // nothing and leaves its stored position unchanged.
        if (loop == Loop.ONCE_A_MONTH && !monthlySuggestions.isEmpty()) {
            int pos = 0;
            Suggestion x = INSTANCE.pickSuggestion(monthlySuggestions, loop);
            if (x != null)
                pos = x.getPosition();
            // The position is saved before the prompt runs. When nothing was picked, 0 is stored,
            // which the next pick treats as no match unless a suggestion has position 0.
            AppResources.getPrefs().setMonthlySuggestionPos(pos);
            if (x != null)
                x.getRunnable().invoke();

        } else if ( loop == Loop.ONCE_A_WEEK && !weeklySuggestions.isEmpty()) {
            int pos = 0;
            Suggestion x = INSTANCE.pickSuggestion(weeklySuggestions, loop);
            if (x != null)
                pos = x.getPosition();
            AppResources.getPrefs().setWeeklySuggestionPos(pos);
            if (x != null)
                x.getRunnable().invoke();

        } else if (loop == Loop.ONCE_A_DAY && !dailySuggestions.isEmpty()) {
            int pos = 0;
            Suggestion x = INSTANCE.pickSuggestion(dailySuggestions, loop);
            if (x != null)
                pos = x.getPosition();
            AppResources.getPrefs().setDailySuggestionPos(pos);
            if (x != null)
                x.getRunnable().invoke();
        } else if ( loop == Loop.ONCE && !onceSuggestions.isEmpty()) {
            int pos = 0;
            Suggestion x = INSTANCE.pickSuggestion(onceSuggestions, loop);
            if (x != null)
                pos = x.getPosition();
            AppResources.getPrefs().setOnceSuggestionPos(pos);
            if (x != null)
                x.getRunnable().invoke();
        }
    }

    static {
        currDate = Calendar.getInstance().getTime();
        suggestions = new ArrayList<>();
    }

    /**
     * Repetition period of a suggestion, chosen per launch from the days since the first launch.
     */
    public enum Loop {
        ONCE,
        ONCE_A_DAY,
        ONCE_A_WEEK,
        ONCE_A_MONTH,
        ;
    }

    public enum SuggestionType {
        Thank_You,
        Subscription,
        New_Features,
        Player,
        Anim_BG,
        Donate,
        Fluid,
        Rate,
        Promote,
        List_Types,
        HOME,
        ;
    }

    public static final class Suggestion {
        public final Function0<Boolean> canSuggest;

        /**
         * pos identifies the suggestion in pickSuggestion's rotation, which compares it with the
         * stored position for its loop.
         */
        public Suggestion(SuggestionType type, int pos, Loop loop, Function0<Boolean> canSuggest, Function0<Unit> runnable) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(loop, "loop");
            Intrinsics.checkNotNullParameter(canSuggest, "canSuggest");
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            this.type = type;
            this.position = pos;
            this.loop = loop;
            this.canSuggest = canSuggest;
            this.runnable = runnable;
        }

        public final Function0<Boolean> getCanSuggest() {
            return this.canSuggest;
        }

        public final SuggestionType getType() {
            return this.type;
        }

        public final Loop getLoop() {
            return this.loop;
        }

        public final int getPosition() {
            return this.position;
        }

        public final Function0<Unit> getRunnable() {
            return this.runnable;
        }

        public final SuggestionType type;
        public final int position;
        public final Loop loop;
        public final Function0<Unit> runnable;

        /**
         * Value equality over all five fields; the two functions are compared with their own
         * equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            else if (!(other instanceof Suggestion))
                return false;
            else {
                Suggestion that = (Suggestion) other;
                if (this.type != that.type)
                    return false;
                else if (this.position != that.position)
                    return false;
                else if (this.loop != that.loop)
                    return false;
                else if (!Intrinsics.areEqual(this.canSuggest, that.canSuggest))
                    return false;
                else
                    return Intrinsics.areEqual(this.runnable, that.runnable);
            }
        }

        @Override
        public int hashCode() {
            // Combines the same five fields as equals with the multiplier 31, so equal suggestions
            // get equal hash codes.
            return (((this.type.hashCode() * 31 + Integer.hashCode(this.position)) * 31 + this.loop.hashCode()) * 31 + this.canSuggest.hashCode()) * 31 + this.runnable.hashCode();
        }

        @Override
        public String toString() {
            return "Suggestion(type=" + this.type + ", pos=" + this.position + ", loop=" + this.loop + ", canSuggest=" + this.canSuggest + ", runnable=" + this.runnable + ')';
        }
    }
}
