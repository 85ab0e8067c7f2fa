/*
 * Draws the body of an exposed dropdown box. It shows a field whose text is option.name, whose
 * label is built from selectedId and whose trailing icon gets the shared expanded state, followed
 * by a menu holding DropdownMenuItems for items. The field's colors come from J.e_2 tokens
 * resolved through the composer. Any color still equal to 16L is replaced from a default set that
 * is built once and cached on the color scheme. The trailing icon, the dismiss action, the menu's
 * visibility and the item lambda all use the one expanded state.
 */
package app.ui.widget;

import D.g0_2;
import D.h0_2;

import G.C0_2;
import G.V_2;
import G.W_2;
import G.a0_2;
import G.c0_2;
import G.s1_2;

import K.f0_2;

import java.util.List;

import w0.N0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExposedDropdownBoxContent implements Function3 {
    /**
     * Shared expanded state; its value sets whether the menu is visible, and the same object is
     * handed to the trailing icon, the dismiss action and DropdownMenuItems.
     */
    public final f0_2 expanded;
    /**
     * Passed untouched to DropdownMenuItems together with onSelected; this class never reads
     * either one itself.
     */
    public final List items;
    public final Function1 onSelected;
    /**
     * Its name becomes the field's text; selectedId, not this option, is what feeds the label.
     */
    public final DropdownOption option;
    public final String selectedId;

    public ExposedDropdownBoxContent(DropdownOption option, String selectedId, f0_2 expanded, List items, Function1 onSelected) {
        this.option = option;
        this.selectedId = selectedId;
        this.expanded = expanded;
        this.items = items;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        W_2 scope = (W_2) receiver;
        K.r_2 composer = (K.r_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // Throws if the receiver scope is null.
        Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
        // If the bits in 14 are clear in changed, the scope is tested with composer.g and 4 or 2
        // is ORed in. For example, changed 0 with g false gives dirty 2, while changed 6 keeps
        // dirty at 6.
        int dirty = (changed & 14) == 0 ? (composer.g(scope) ? 4 : 2) | changed : changed;
        // The body runs unless dirty & 91 equals 18 and composer.y() is true. Dirty 2 gives 2 & 91
        // = 2, so it always renders; dirty 18 depends on composer.y().
        if ((dirty & 91) != 18 || !composer.y()) {
            String text = this.option.name;
            W.n_2 companion = W.n_2.b;
            W.q_2 focusModifier = androidx.compose.ui.focus.a_2.a(scope.a);
            f0_2 scopeState = scope.g;
            Function1 onExpandedChange = scope.h;
            boolean scopeExpanded = scope.b;
            // A single anchorHandler, built from the scope's state g, callback h and flag b, is
            // shared by the pointer modifier and by the c0_2 instance below.
            V_2 anchorHandler = new V_2(scopeState, onExpandedChange, scopeExpanded);
            W.q_2 pointerModifier = p0.x_2.a(companion, anchorHandler, new a0_2(anchorHandler, null));
            String toggleDescription = scope.e;
            N0_2 keyboardController = scope.f;
            String expandedDescription = scope.c;
            String collapsedDescription = scope.d;
            // The chain starts from the focus modifier derived from scope.a. Through e it is
            // combined with the pointer layer and the c0_2 instance carrying the three description
            // strings and the keyboard controller, then with
            // androidx.compose.foundation.layout.c_2.a.
            W.q_2 textFieldModifier = focusModifier.e(C0.j_2.a(pointerModifier, false, new c0_2(scopeExpanded, expandedDescription, collapsedDescription, toggleDescription, anchorHandler, keyboardController)))
                    .e(androidx.compose.foundation.layout.c_2.a);
            G.M_2 defaults = G.M_2.a;
            // Each role color is G.z_2.b of a J.e_2 token read through the composer; the disabled
            // ones are then passed through d0.t_2.b together with an alpha constant.
            long focusedTextColor = G.z_2.b(J.e_2.v, composer);
            long unfocusedTextColor = G.z_2.b(J.e_2.z, composer);
            long disabledTextBase = G.z_2.b(J.e_2.j, composer);
            // The alpha comes first and the base color second, e.g. disabled text is
            // d0.t_2.b(J.e_2.b, disabledTextBase).
            long disabledTextColor = d0.t_2.b(J.e_2.b, disabledTextBase);
            long errorTextColor = G.z_2.b(J.e_2.q, composer);
            // All four container states resolve the same token.
            int containerToken = J.e_2.h;
            long focusedContainerColor = G.z_2.b(containerToken, composer);
            long unfocusedContainerColor = G.z_2.b(containerToken, composer);
            long disabledContainerColor = G.z_2.b(containerToken, composer);
            long errorContainerColor = G.z_2.b(containerToken, composer);
            long cursorColor = G.z_2.b(J.e_2.g, composer);
            long errorCursorColor = G.z_2.b(J.e_2.p, composer);
            K.B_2 selectionColorsLocal = h0_2.a;
            // Selection colors are read through composer.l from h0_2.a rather than from a token;
            // if null, they are replaced by defaults.k further down.
            g0_2 selectionColors = (g0_2) composer.l(selectionColorsLocal);
            long focusedIndicatorColor = G.z_2.b(J.e_2.u, composer);
            long unfocusedIndicatorColor = G.z_2.b(J.e_2.f, composer);
            long disabledIndicatorBase = G.z_2.b(J.e_2.i, composer);
            long disabledIndicatorColor = d0.t_2.b(J.e_2.a, disabledIndicatorBase);
            long errorIndicatorColor = G.z_2.b(J.e_2.o, composer);
            long focusedLeadingIconColor = G.z_2.b(J.e_2.x, composer);
            long unfocusedLeadingIconColor = G.z_2.b(J.e_2.B, composer);
            long disabledLeadingIconBase = G.z_2.b(J.e_2.l, composer);
            long disabledLeadingIconColor = d0.t_2.b(J.e_2.c, disabledLeadingIconBase);
            long errorLeadingIconColor = G.z_2.b(J.e_2.s, composer);
            long focusedTrailingIconColor = G.z_2.b(J.e_2.y, composer);
            long unfocusedTrailingIconColor = G.z_2.b(J.e_2.D, composer);
            long disabledTrailingIconBase = G.z_2.b(J.e_2.n, composer);
            long disabledTrailingIconColor = d0.t_2.b(J.e_2.e, disabledTrailingIconBase);
            long errorTrailingIconColor = G.z_2.b(J.e_2.t, composer);
            long focusedLabelColor = G.z_2.b(J.e_2.w, composer);
            long unfocusedLabelColor = G.z_2.b(J.e_2.A, composer);
            long disabledLabelColor = G.z_2.b(J.e_2.k, composer);
            long errorLabelColor = G.z_2.b(J.e_2.r, composer);
            // inputToken serves placeholder, prefix and suffix in the focused, unfocused and error
            // states; their disabled forms use disabledInputToken with disabledInputAlpha.
            int inputToken = J.e_2.C;
            long focusedPlaceholderColor = G.z_2.b(inputToken, composer);
            long unfocusedPlaceholderColor = G.z_2.b(inputToken, composer);
            int disabledInputToken = J.e_2.m;
            long disabledPlaceholderBase = G.z_2.b(disabledInputToken, composer);
            float disabledInputAlpha = J.e_2.d;
            long disabledPlaceholderColor = d0.t_2.b(disabledInputAlpha, disabledPlaceholderBase);
            float errorPlaceholderAlpha = J.e_2.a;
            long errorPlaceholderColor = G.z_2.b(inputToken, composer);
            float focusedPrefixAlpha = J.e_2.a;
            long focusedPrefixColor = G.z_2.b(inputToken, composer);
            float unfocusedPrefixAlpha = J.e_2.a;
            long unfocusedPrefixColor = G.z_2.b(inputToken, composer);
            float disabledPrefixAlpha = J.e_2.a;
            // The disabled prefix and suffix colors resolve disabledInputToken again rather than
            // reusing disabledPlaceholderBase.
            long disabledPrefixColor = d0.t_2.b(disabledInputAlpha, G.z_2.b(disabledInputToken, composer));
            float errorPrefixAlpha = J.e_2.a;
            long errorPrefixColor = G.z_2.b(inputToken, composer);
            float focusedSuffixAlpha = J.e_2.a;
            long focusedSuffixColor = G.z_2.b(inputToken, composer);
            float unfocusedSuffixAlpha = J.e_2.a;
            long unfocusedSuffixColor = G.z_2.b(inputToken, composer);
            float disabledSuffixAlpha = J.e_2.a;
            long disabledSuffixColor = d0.t_2.b(disabledInputAlpha, G.z_2.b(disabledInputToken, composer));
            float errorSuffixAlpha = J.e_2.a;
            long errorSuffixColor = G.z_2.b(inputToken, composer);
            // Unlike the other roles, all four supporting-text colors start from this one value.
            long unspecified = d0.t_2.g;
            // Defaults are cached on the color scheme in field P, so the build below runs only
            // while P is null.
            G.x_2 colorScheme = (G.x_2) composer.l(G.z_2.a);
            s1_2 defaultColors = colorScheme.P;
            // composer.T with a fixed key and composer.q(false) bracket the cache check.
            composer.T(27085453);
            // Build the default colors once and cache them on the color scheme
            if (defaultColors == null) {
                // Holds 43 entries built from scheme slots plus the selection colors. The entries
                // at the same positions as the disabled arguments of the colors constructor below,
                // such as the third and the fourteenth, get 0.38F alpha.
                defaultColors = new s1_2(G.z_2.a(colorScheme, 18), G.z_2.a(colorScheme, 18), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 18), G.z_2.a(colorScheme, 39), G.z_2.a(colorScheme, 39), G.z_2.a(colorScheme, 39), G.z_2.a(colorScheme, 39), G.z_2.a(colorScheme, 26), G.z_2.a(colorScheme, 2), (g0_2) composer.l(selectionColorsLocal), G.z_2.a(colorScheme, 26), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 2), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 2), G.z_2.a(colorScheme, 26), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 2), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 18)), G.z_2.a(colorScheme, 2), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 19)), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), G.z_2.a(colorScheme, 19), d0.t_2.b(0.38F, G.z_2.a(colorScheme, 19)), G.z_2.a(colorScheme, 19));
                colorScheme.P = defaultColors;
            }
            composer.q(false);
            // 16L marks an unspecified color, which falls back to the default
            if (focusedTextColor == 16L) {
                focusedTextColor = defaultColors.a;
            }
            if (unfocusedTextColor == 16L) {
                unfocusedTextColor = defaultColors.b;
            }
            if (disabledTextColor == 16L) {
                disabledTextColor = defaultColors.c;
            }
            if (errorTextColor == 16L) {
                errorTextColor = defaultColors.d;
            }
            if (focusedContainerColor == 16L) {
                focusedContainerColor = defaultColors.e;
            }
            if (unfocusedContainerColor == 16L) {
                unfocusedContainerColor = defaultColors.f;
            }
            if (disabledContainerColor == 16L) {
                disabledContainerColor = defaultColors.g;
            }
            if (errorContainerColor == 16L) {
                errorContainerColor = defaultColors.h;
            }
            if (cursorColor == 16L) {
                cursorColor = defaultColors.i;
            }
            if (errorCursorColor == 16L) {
                errorCursorColor = defaultColors.j;
            }
            // Selection colors are an object, so null rather than 16L marks the fallback.
            if (selectionColors == null) {
                selectionColors = defaultColors.k;
            }
            if (focusedIndicatorColor == 16L) {
                focusedIndicatorColor = defaultColors.l;
            }
            if (unfocusedIndicatorColor == 16L) {
                unfocusedIndicatorColor = defaultColors.m;
            }
            if (disabledIndicatorColor == 16L) {
                disabledIndicatorColor = defaultColors.n;
            }
            if (errorIndicatorColor == 16L) {
                errorIndicatorColor = defaultColors.o;
            }
            if (focusedLeadingIconColor == 16L) {
                focusedLeadingIconColor = defaultColors.p;
            }
            if (unfocusedLeadingIconColor == 16L) {
                unfocusedLeadingIconColor = defaultColors.q;
            }
            if (disabledLeadingIconColor == 16L) {
                disabledLeadingIconColor = defaultColors.r;
            }
            if (errorLeadingIconColor == 16L) {
                errorLeadingIconColor = defaultColors.s;
            }
            if (focusedTrailingIconColor == 16L) {
                focusedTrailingIconColor = defaultColors.t;
            }
            if (unfocusedTrailingIconColor == 16L) {
                unfocusedTrailingIconColor = defaultColors.u;
            }
            if (disabledTrailingIconColor == 16L) {
                disabledTrailingIconColor = defaultColors.v;
            }
            if (errorTrailingIconColor == 16L) {
                errorTrailingIconColor = defaultColors.w;
            }
            if (focusedLabelColor == 16L) {
                focusedLabelColor = defaultColors.x;
            }
            if (unfocusedLabelColor == 16L) {
                unfocusedLabelColor = defaultColors.y;
            }
            if (disabledLabelColor == 16L) {
                disabledLabelColor = defaultColors.z;
            }
            if (errorLabelColor == 16L) {
                errorLabelColor = defaultColors.A;
            }
            if (focusedPlaceholderColor == 16L) {
                focusedPlaceholderColor = defaultColors.B;
            }
            if (unfocusedPlaceholderColor == 16L) {
                unfocusedPlaceholderColor = defaultColors.C;
            }
            if (disabledPlaceholderColor == 16L) {
                disabledPlaceholderColor = defaultColors.D;
            }
            if (errorPlaceholderColor == 16L) {
                errorPlaceholderColor = defaultColors.E;
            }
            // If unspecified equals 16L, all four take defaults F to I; otherwise all four share
            // unspecified.
            long focusedSupportingTextColor = unspecified != 16L ? unspecified : defaultColors.F;
            long unfocusedSupportingTextColor = unspecified != 16L ? unspecified : defaultColors.G;
            long disabledSupportingTextColor = unspecified != 16L ? unspecified : defaultColors.H;
            long errorSupportingTextColor = unspecified != 16L ? unspecified : defaultColors.I;
            if (focusedPrefixColor == 16L) {
                focusedPrefixColor = defaultColors.J;
            }
            if (unfocusedPrefixColor == 16L) {
                unfocusedPrefixColor = defaultColors.K;
            }
            if (disabledPrefixColor == 16L) {
                disabledPrefixColor = defaultColors.L;
            }
            if (errorPrefixColor == 16L) {
                errorPrefixColor = defaultColors.M;
            }
            if (focusedSuffixColor == 16L) {
                focusedSuffixColor = defaultColors.N;
            }
            if (unfocusedSuffixColor == 16L) {
                unfocusedSuffixColor = defaultColors.O;
            }
            if (disabledSuffixColor == 16L) {
                disabledSuffixColor = defaultColors.P;
            }
            if (errorSuffixColor == 16L) {
                errorSuffixColor = defaultColors.Q;
            }
            // Arguments follow the same order as the default set, a to Q; e.g. the eleventh is the
            // selection colors, matching defaults.k.
            s1_2 colors = new s1_2(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
            A2.a_2 onValueChange = new A2.a_2(4);
            String labelText = this.selectedId;
            // The label and the trailing icon are each wrapped by S.c_2.c under their own fixed
            // integer key; the label lambda receives selectedId.
            S.b_2 label = S.c_2.c(1680374761, new DropdownLabel(labelText, 0), composer);
            f0_2 expandedState = this.expanded;
            // The field receives the text, onValueChange and the modifier chain, then the label in
            // position seven, the trailing icon in position ten and the resolved colors near the
            // end.
            C0_2.a(text, onValueChange, textFieldModifier, false, true, null, label, null, null, S.c_2.c(1183619820, new DropdownTrailingIcon(0, expandedState), composer), null, null, null, false, null, null, null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
            // Unboxing throws NullPointerException if the state holds null.
            boolean isExpanded = (Boolean) expandedState.getValue();
            composer.T(1629645817);
            // The result of composer.I is checked against the K.n_2.a marker. Only on a match is a
            // new DismissDropdownAction created and stored with c0; otherwise the returned object
            // is reused.
            Object dismissAction = composer.I();
            if (dismissAction == K.n_2.a) {
                dismissAction = new DismissDropdownAction(expandedState, 0);
                composer.c0(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer.q(false);
            List items = this.items;
            Function1 onSelected = this.onSelected;
            // The menu gets its visibility, onDismiss and a DropdownMenuItems lambda. The last
            // flag is 6 | ((dirty << 3) & 0x70): dirty 4 gives 6 | 32 = 38, and dirty 2 gives 22.
            scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0.0F, 0.0F, null, S.c_2.c(-766595387, new DropdownMenuItems(items, onSelected, expandedState), composer), composer, 48, 6 | dirty << 3 & 0x70);
            return Unit.INSTANCE;
        }
        // Reached only when dirty & 91 equals 18 and composer.y() is true; no field or menu is
        // built on this path.
        composer.N();
        return Unit.INSTANCE;
    }
}
