package com.melnevel.ui.theme

import androidx.compose.material3.Typography

// ========= Typography Token =========
val AppTypographyM3 = Typography()
