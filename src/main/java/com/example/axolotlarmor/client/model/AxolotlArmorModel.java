/*
 * Defines an armor mesh as a tree of named parts and keeps handles to them. createBodyLayer builds
 * the tree: body at the root, with head and body_armor beneath it; the helmet sits under head, and
 * under body_armor a left and a right side each hold a plate and a trident. The constructor looks
 * up those same names in the part baked from that tree. copyFromAxolotl copies the body and head
 * fields from an axolotl model's parts onto this model's body and head, so the parts nested under
 * them follow.
 */
package com.example.axolotlarmor.client.model;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5772;
import net.minecraft.class_630;

public class AxolotlArmorModel extends class_3879 {
	/**
	 * AxolotlArmorClientMod registers createBodyLayer under this key and bakes the constructor's
	 * root from it, so both uses must share this one constant.
	 */
	public static final class_5601 LAYER_LOCATION = new class_5601(class_2960.method_60655("axolotlarmor", "axolotl_armor"), "main");
	/**
	 * Of these handles, only body and head are written after construction, by copyFromAxolotl.
	 */
	private final class_630 head;
	private final class_630 helmet;
	private final class_630 body;
	private final class_630 bodyArmor;
	private final class_630 rightSide;
	private final class_630 rightPlate;
	private final class_630 rightTrident;
	private final class_630 leftSide;
	private final class_630 leftPlate;
	private final class_630 leftTrident;

	/**
	 * Each lookup descends one level of the tree createBodyLayer builds, so body must be found
	 * before head and body_armor, and every name here must match one given there.
	 */
	public AxolotlArmorModel(class_630 root) {
		super(root, class_1921::method_25448);
		this.body = root.method_32086("body");
		this.head = body.method_32086("head");
		this.helmet = head.method_32086("helmet");
		this.bodyArmor = body.method_32086("body_armor");
		this.rightSide = bodyArmor.method_32086("right_side");
		this.rightPlate = rightSide.method_32086("right_plate");
		this.rightTrident = rightSide.method_32086("right_trident");
		this.leftSide = bodyArmor.method_32086("left_side");
		this.leftPlate = leftSide.method_32086("left_plate");
		this.leftTrident = leftSide.method_32086("left_trident");
	}

	/**
	 * Each part is placed at an offset from its parent: body at (0, 18, 4) under the root, then
	 * head at (0, 0, -9) and body_armor at (5, 2, -9) under body.
	 */
	public static class_5607 createBodyLayer() {
		class_5609 meshDefinition = new class_5609();
		class_5610 partDefinition = meshDefinition.method_32111();

		// body and head get empty builders, so they hold no cubes and only give the helmet and
		// armor a frame that copyFromAxolotl can move.
		class_5610 body = partDefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 18.0F, 4.0F));

		class_5610 head = body.method_32117("head", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, -9.0F));

		// Each method_32101 sets the texture offset for the cube after it. The helmet's first
		// three cubes span x -8.5 to 0.5, and then come two matching three-cube sets at x -9.5 to
		// -8.5 and 0.5 to 1.5 with the same offsets. Cubes with a zero size render as flat sheets.
		head.method_32117("helmet", class_5606.method_32108().method_32101(19, 54).method_32098(-8.5F, -0.5F, 0.0F, 9.0F, 0.5F, 4.0F, new class_5605(0.0F))
		.method_32101(30, 10).method_32098(-8.5F, 0.0F, -1.0F, 9.0F, 2.0F, 1.0F, new class_5605(0.0F))
		.method_32101(30, 8).method_32098(-8.5F, 5.0F, 0.0F, 9.0F, 0.0F, 2.0F, new class_5605(0.0F))
		.method_32101(22, 26).method_32098(-9.0F, 2.0F, 4.0F, 0.5F, 1.0F, 1.0F, new class_5605(0.0F))
		.method_32101(16, 42).method_32098(-9.5F, 0.0F, 5.0F, 1.0F, 5.0F, 1.0F, new class_5605(0.0F))
		.method_32101(0, 36).method_32098(-8.5F, 0.0F, -1.0F, 0.0F, 5.0F, 5.0F, new class_5605(0.0F))
		.method_32101(22, 26).method_32098(0.5F, 2.0F, 4.0F, 0.5F, 1.0F, 1.0F, new class_5605(0.0F))
		.method_32101(16, 42).method_32098(0.5F, 0.0F, 5.0F, 1.0F, 5.0F, 1.0F, new class_5605(0.0F))
		.method_32101(0, 36).method_32098(0.5F, 0.0F, -1.0F, 0.0F, 5.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32090(4.0F, -3.0F, -5.0F));

		// Both cubes here are 0 high, so they render as flat sheets.
		class_5610 bodyArmor = body.method_32117("body_armor", class_5606.method_32108().method_32101(30, 14).method_32098(-6.0F, -4.0F, 0.0F, 2.0F, 0.0F, 10.0F, new class_5605(0.0F))
		.method_32101(22, 50).method_32098(-9.5F, 0.0F, 0.0F, 10.0F, 0.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(5.0F, 2.0F, -9.0F));

		// right_side and left_side share the pivot (2, -4, -8) and hold no cubes, so each plate
		// and trident is placed by its own offset below.
		class_5610 rightSide = bodyArmor.method_32117("right_side", class_5606.method_32108(), class_5603.method_32090(2.0F, -4.0F, -8.0F));

		// Every right-plate cube is wrapped in a method_32096 and method_32106(false) pair, which
		// the left plate leaves out; the tridents swap this, so only the left one is wrapped. Both
		// plates use pivot (-3, -1, 8), with right cubes spanning x -10 to -5 and left cubes x -3
		// to 2.
		rightSide.method_32117("right_plate", class_5606.method_32108().method_32101(0, 26).method_32096().method_32098(-7.0F, -1.0F, 0.0F, 2.0F, 1.0F, 9.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(30, 0).method_32096().method_32098(-8.0F, -0.5F, 1.0F, 1.0F, 0.5F, 8.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(43, 11).method_32096().method_32098(-7.0F, -0.5F, 9.0F, 2.0F, 0.5F, 1.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(0, 15).method_32096().method_32098(-8.0F, 0.0F, 0.0F, 3.0F, 1.0F, 10.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(26, 15).method_32096().method_32098(-9.0F, 0.0F, 1.0F, 1.0F, 5.0F, 8.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(22, 32).method_32096().method_32098(-10.0F, 0.5F, 2.0F, 1.0F, 4.5F, 6.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(10, 36).method_32096().method_32098(-8.0F, 1.0F, 9.0F, 3.0F, 4.0F, 2.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-3.0F, -1.0F, 8.0F));

		// The 1 by 1 by 14 cube runs from z 5 to 19, and the smaller cubes cluster at z -1 to 7,
		// with two more at z 11 and 18. A zero pivot leaves it at right_side's origin.
		class_5610 rightTrident = rightSide.method_32117("right_trident", class_5606.method_32108().method_32101(55, 58).method_32098(-14.0F, -1.0F, 0.0F, 1.0F, 0.5F, 2.0F, new class_5605(0.0F))
		.method_32101(36, 37).method_32098(-14.0F, -1.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F))
		.method_32101(36, 37).method_32098(-14.0F, 1.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F))
		.method_32101(54, 57).method_32098(-13.5F, 1.0F, -1.0F, 0.5F, 1.0F, 3.0F, new class_5605(0.0F))
		.method_32101(36, 37).method_32098(-14.0F, 3.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F))
		.method_32101(54, 58).method_32098(-14.0F, 3.5F, 0.0F, 1.0F, 0.5F, 2.0F, new class_5605(0.0F))
		.method_32101(49, 22).method_32098(-14.5F, 0.5F, 5.0F, 2.0F, 2.0F, 1.5F, new class_5605(0.0F))
		.method_32101(36, 41).method_32098(-15.0F, 0.0F, 6.0F, 3.0F, 3.0F, 1.0F, new class_5605(0.0F))
		.method_32101(36, 32).method_32098(-14.5F, 0.5F, 11.0F, 2.0F, 2.0F, 3.0F, new class_5605(0.0F))
		.method_32101(0, 0).method_32098(-14.0F, 1.0F, 5.0F, 1.0F, 1.0F, 14.0F, new class_5605(0.0F))
		.method_32101(48, 31).method_32098(-14.5F, 0.5F, 18.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// The first three arguments place the cube as method_32090 does, and the fourth, 0.829
		// here and -0.829 on cube_r2, tilts the two small cubes in opposite directions.
		rightTrident.method_32117("cube_r1", class_5606.method_32108().method_32101(26, 47).method_32098(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-13.0F, 4.0F, 5.0F, 0.829F, 0.0F, 0.0F));

		rightTrident.method_32117("cube_r2", class_5606.method_32108().method_32101(26, 47).method_32098(-1.0F, -1.5F, 0.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-13.0F, 0.0F, 4.0F, -0.829F, 0.0F, 0.0F));

		class_5610 leftSide = bodyArmor.method_32117("left_side", class_5606.method_32108(), class_5603.method_32090(2.0F, -4.0F, -8.0F));

		leftSide.method_32117("left_plate", class_5606.method_32108().method_32101(0, 26).method_32098(-3.0F, -1.0F, 0.0F, 2.0F, 1.0F, 9.0F, new class_5605(0.0F))
		.method_32101(30, 0).method_32098(-1.0F, -0.5F, 1.0F, 1.0F, 0.5F, 8.0F, new class_5605(0.0F))
		.method_32101(43, 10).method_32098(-3.0F, -0.5F, 9.0F, 2.0F, 0.5F, 1.0F, new class_5605(0.0F))
		.method_32101(0, 15).method_32098(-3.0F, 0.0F, 0.0F, 3.0F, 1.0F, 10.0F, new class_5605(0.0F))
		.method_32101(26, 15).method_32098(0.0F, 0.0F, 1.0F, 1.0F, 5.0F, 8.0F, new class_5605(0.0F))
		.method_32101(22, 32).method_32098(1.0F, 0.5F, 2.0F, 1.0F, 4.5F, 6.0F, new class_5605(0.0F))
		.method_32101(10, 36).method_32098(-3.0F, 1.0F, 9.0F, 3.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-3.0F, -1.0F, 8.0F));

		class_5610 leftTrident = leftSide.method_32117("left_trident", class_5606.method_32108().method_32101(55, 58).method_32096().method_32098(-1.0F, -1.0F, 0.0F, 1.0F, 0.5F, 2.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(36, 37).method_32096().method_32098(-1.0F, -1.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(36, 37).method_32096().method_32098(-1.0F, 1.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(54, 57).method_32096().method_32098(-1.0F, 1.0F, -1.0F, 0.5F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(36, 37).method_32096().method_32098(-1.0F, 3.0F, 2.0F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(54, 58).method_32096().method_32098(-1.0F, 3.5F, 0.0F, 1.0F, 0.5F, 2.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(49, 22).method_32096().method_32098(-1.5F, 0.5F, 5.0F, 2.0F, 2.0F, 1.5F, new class_5605(0.0F)).method_32106(false)
		.method_32101(36, 41).method_32096().method_32098(-2.0F, 0.0F, 6.0F, 3.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(36, 32).method_32096().method_32098(-1.5F, 0.5F, 11.0F, 2.0F, 2.0F, 3.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(0, 0).method_32096().method_32098(-1.0F, 1.0F, 5.0F, 1.0F, 1.0F, 14.0F, new class_5605(0.0F)).method_32106(false)
		.method_32101(48, 31).method_32096().method_32098(-1.5F, 0.5F, 18.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 repeat cube_r1 and cube_r2 with the same tilts, placed at x -1
		// instead of -13.
		leftTrident.method_32117("cube_r3", class_5606.method_32108().method_32101(26, 47).method_32096().method_32098(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-1.0F, 4.0F, 5.0F, 0.829F, 0.0F, 0.0F));

		leftTrident.method_32117("cube_r4", class_5606.method_32108().method_32101(26, 47).method_32096().method_32098(0.0F, -1.5F, 0.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-1.0F, 0.0F, 4.0F, -0.829F, 0.0F, 0.0F));

		// Every texture offset passed to method_32101 above stays below 64, the two values given
		// here.
		return class_5607.method_32110(meshDefinition, 64, 64);
	}

	/**
	 * Copies the axolotl root's body onto body, then its head onto head, only when each child
	 * exists. If body is absent, neither is touched. An exception is caught and dropped, keeping
	 * whatever was already copied. A line is printed on every call.
	 */
	public void copyFromAxolotl(class_5772 axolotlModel) {
		try {
			class_630 axolotlRoot = axolotlModel.method_63512();
			
			System.out.println("[AxolotlArmor] Got axolotl root");
			
			if (axolotlRoot.method_41919("body")) {
				class_630 axolotlBody = axolotlRoot.method_32086("body");
				copyModelPart(axolotlBody, this.body);
				
				if (axolotlBody.method_41919("head")) {
					class_630 axolotlHead = axolotlBody.method_32086("head");
					copyModelPart(axolotlHead, this.head);
					return;
				}
			}
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Assigns the same six public fields from source to target, and nothing else on target
	 * changes.
	 */
	private void copyModelPart(class_630 source, class_630 target) {
		target.field_3654 = source.field_3654;
		target.field_3675 = source.field_3675;
		target.field_3674 = source.field_3674;
		target.field_3657 = source.field_3657;
		target.field_3656 = source.field_3656;
		target.field_3655 = source.field_3655;
	}
}
