/*
 * Calls two private MainActivity methods by reflection, passing the first one's result into the
 * second, on a started student activity. It then flattens the resulting header-to-children map
 * into header-to-names strings, so that one equality check covers which groups exist, what each
 * holds and the order of the children.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.Model.MenuDataModel;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** How MainActivity turns the server's flat menu rows into drawer groups. */
public class MenuGroupingTest extends AppTestCase {

    /**
     * Sets just the id, the parent id and the name. In the test data a parent id of 0 marks the
     * rows that are expected as headers.
     */
    private static MenuDataModel row(int menuId, int parentId, String name) {
        MenuDataModel row = new MenuDataModel();
        row.setMenuId(menuId);
        row.setParentId(parentId);
        row.setMenu(name);
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> groups(List<MenuDataModel> rows) throws Exception {
        // The private methods are invoked on a fully started activity, not on a bare instance.
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        Method byParent = MainActivity.class.getDeclaredMethod("getHederListData", List.class);
        Method byHeader = MainActivity.class.getDeclaredMethod("getMenuWiseSubmenu", HashMap.class);
        byParent.setAccessible(true);
        byHeader.setAccessible(true);
        // The first call's result has to be a HashMap, because that is the parameter type the
        // second method is looked up with.
        Map<String, List<MenuDataModel>> groups =
                (Map<String, List<MenuDataModel>>) byHeader.invoke(main, byParent.invoke(main, rows));
        // The TreeMap sorts headers by name, so a failure message lists them in a stable order.
        // Map equality itself does not depend on that order.
        Map<String, String> names = new TreeMap<>();
        groups.forEach((header, children) -> {
            StringBuilder line = new StringBuilder();
            // Children are joined in list order, so the check also pins their order. Academics
            // gives "Assignment, Syllabus".
            children.forEach(child -> line.append(line.length() == 0 ? "" : ", ").append(child.getMenu()));
            names.put(header, line.toString());
        });
        return names;
    }

    @Test
    public void childrenFollowTheirHeaderInOrderAndOrphansAndEmptyHeadersAreLeftOut() throws Exception {
        // Empty has no children and Orphan's parent 9 has no row, so neither may appear. Syllabus
        // still lands after Assignment, even though Transport rows come between them.
        Map<String, String> groups = groups(List.of(row(1, 0, "Academics"), row(2, 0, "Empty"), row(7040, 1, "Assignment"),
                row(3, 0, "Transport"), row(7041, 3, "Bus Route"), row(7048, 1, "Syllabus"), row(4242, 9, "Orphan")));
        assertEquals(Map.of("Academics", "Assignment, Syllabus", "Transport", "Bus Route"), groups);
    }
}
