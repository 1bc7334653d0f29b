/*
 * Zero-argument function that builds the product id list for billing. BillingManager wraps the
 * singleton in a Lazy, so the list is built once on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class SkuIdsProvider extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
    public static final SkuIdsProvider INSTANCE;

    static {
        INSTANCE = new SkuIdsProvider();
    }

    public SkuIdsProvider() {
        super(0);
    }

    @Override
    public final ArrayList<String> invoke() {
        // Each call returns a new mutable list of 26 ids, each looked up through Strings.get, so
        // changes to one returned list never reach another.
        return CollectionsKt.arrayListOf(new String[]{Strings.get(-7899538473092L), Strings.get(-7942488146052L), Strings.get(-8049862328452L), Strings.get(-8195891216516L), Strings.get(-8307560366212L), Strings.get(-8414934548612L), Strings.get(-8487948992644L), Strings.get(-8642567815300L), Strings.get(-8749941997700L), Strings.get(-61223157892L), Strings.get(-202957078660L), Strings.get(-327511130244L), Strings.get(-443475247236L), Strings.get(-563734331524L), Strings.get(-722648121476L), Strings.get(-890151846020L), Strings.get(-1027590799492L), Strings.get(-1134964981892L), Strings.get(-1272403935364L), Strings.get(-1422727790724L), Strings.get(-1607411384452L), Strings.get(-1731965436036L), Strings.get(-1912354062468L), Strings.get(-2084152754308L), Strings.get(-2234476609668L), Strings.get(-2410570268804L)});
    }
}
